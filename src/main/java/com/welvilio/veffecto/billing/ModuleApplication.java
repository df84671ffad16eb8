/*
 * Connects this module to the component library's application lifecycle through @ModuleAppAnno;
 * onCreate only null-checks app and onDestroy does nothing.
 */
package com.welvilio.veffecto.billing;

import android.app.Application;

import com.xiaojinzi.component.anno.ModuleAppAnno;
import com.xiaojinzi.component.application.IApplicationLifecycle;

import kotlin.jvm.internal.Intrinsics;

@ModuleAppAnno
public final class ModuleApplication implements IApplicationLifecycle {
    @Override
    public void onCreate(Application app) {
        Intrinsics.checkNotNullParameter(app, "app");
    }

    @Override
    public void onDestroy() {
    }
}
