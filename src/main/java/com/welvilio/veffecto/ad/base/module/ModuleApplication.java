/*
 * Module application that reacts to module changes by publishing 1 on the splash service's
 * observed value, but only when that value is not already 1. Repeated change notifications
 * therefore do not publish 1 again.
 */
package com.welvilio.veffecto.ad.base.module;

import android.app.Application;

import com.xiaojinzi.component.anno.ModuleAppAnno;
import com.xiaojinzi.component.application.IApplicationLifecycle;
import com.xiaojinzi.component.application.IModuleNotifyChanged;

import app.theme.ServiceLocator;

@ModuleAppAnno
public final class ModuleApplication implements IApplicationLifecycle, IModuleNotifyChanged {

    @Override
    public void onModuleChanged(Application app) {
        // A null value, meaning nothing has been published yet, is handled like any value other
        // than 1.
        Integer initState = ServiceLocator.getSplashService().observeViews().getValue();
        if (initState == null || initState != 1) {
            String message = "moduleInit:" + ServiceLocator.getSplashService().observeViews().getValue();

            ServiceLocator.getSplashService().observeViews().onNext(1);
        }

    }

    @Override
    public void onCreate(Application application) {
    }

    @Override
    public void onDestroy() {}
}
