package com.dordeno.vivacut.device;

import android.app.Application;

import com.xiaojinzi.component.anno.ModuleAppAnno;
import com.xiaojinzi.component.application.IApplicationLifecycle;
import com.xiaojinzi.component.application.IModuleNotifyChanged;

import app.network2.HttpSetup;
import app.platform.mobile.push.core.Analytics;
import app.push.tags.PushTagManager;
import app.report.Reporter;
import route.service.RouteConfigProxy;

/**
 * The device module's start: the platform HTTP core is set up, the country route is resolved (from
 * its cache at once, then from the route server), and the push client takes its FCM channel. Once every
 * host is in, the device logs in (its kept token reused, else registered): what follows its login reads
 * the ad, counter and billing services that later hosts register.
 */
@ModuleAppAnno
public final class ModuleApplication implements IApplicationLifecycle, IModuleNotifyChanged {
    @Override
    public void onCreate(Application application) {
        HttpSetup.init(application);
        RouteConfigProxy.initRouteConfig(null);
        Analytics.getInstance().init(application, new PushTagManager());
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onModuleChanged(Application application) {
        Reporter.registerDevice();
    }
}
