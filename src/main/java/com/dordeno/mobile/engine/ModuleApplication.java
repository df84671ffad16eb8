package com.dordeno.mobile.engine;

import android.app.Application;

import com.xiaojinzi.component.anno.ModuleAppAnno;
import com.xiaojinzi.component.application.IApplicationLifecycle;

/**
 * Both callbacks are empty: nothing runs on create or destroy.
 */
@ModuleAppAnno
final public class ModuleApplication implements IApplicationLifecycle {
    @Override
    public void onCreate(Application app) {
    }

    @Override
    public void onDestroy() {

    }
}
