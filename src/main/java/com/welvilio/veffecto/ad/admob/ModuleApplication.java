/*
 * Marked as a module application by its annotation; its create and destroy hooks do nothing.
 */
package com.welvilio.veffecto.ad.admob;

import android.app.Application;

import com.xiaojinzi.component.anno.ModuleAppAnno;
import com.xiaojinzi.component.application.IApplicationLifecycle;

@ModuleAppAnno
public final class ModuleApplication implements IApplicationLifecycle {
    @Override
    public void onCreate(Application app) {
    }

    @Override
    public void onDestroy() {

    }
}
