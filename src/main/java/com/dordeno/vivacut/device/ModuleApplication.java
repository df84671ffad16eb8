package com.dordeno.vivacut.device;

import android.app.Application;

import com.xiaojinzi.component.anno.ModuleAppAnno;
import com.xiaojinzi.component.application.IApplicationLifecycle;

/**
 * Both lifecycle hooks are empty, so registering this module adds no startup or teardown work.
 */
@ModuleAppAnno
public final class ModuleApplication implements IApplicationLifecycle {
    @Override
    public void onCreate(Application application) {
    }

    @Override
    public void onDestroy() {
    }
}
