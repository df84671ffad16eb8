package com.welvilio.veffecto.app;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.dordeno.jallarix.common.UserBehaviorLog;
import com.facebook.FacebookSdk;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.impl.service.ServiceManager;

import app.AppHolder;
import e.i.a.b.v.init.InitService;

/**
 * The application's start: keeps the application in AppHolder, starts the Component router over the
 * app's hosts (each host's module applications run their onCreate and its route, service and
 * interceptor tables are registered), creates the auto-init services, tells the module applications
 * that every host is in (onModuleChanged), and runs the init service from start to finish, which is
 * what the boot screen waits for.
 */
public abstract class BaseApplication extends Application {

    /**
     * Every host of the app, in the order they are registered. A host's services are there once its
     * turn has come: module-base first (preferences, init service, ...), the ad SDK start
     * (:module-ad:core:mid) after the other ad hosts. A host whose tables are not in the build is
     * skipped.
     */
    public static final String[] HOSTS = {
            "module-base", "module-base-old", "module-device", "module-engine", "module-mid-ve-sdk",
            "module-editor", "module-editor-template", "module-gallery", "module-home",
            "module-billing", "module-billing-gp", "module-develop", "module-gp", "module-guiyin",
            "module-share", "module-share-tiktok", "module-share-snapchat",
            ":module-ad:base", ":module-ad:admob:mid", ":module-ad:core:mid",
    };

    /** The distribution channel this build is for. */
    public abstract String getChannel();

    @Override
    public void onCreate() {
        super.onCreate();
        AppHolder.instance.setApplication(this);
        AppHolder.debug = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        // events logged before this are kept and sent now
        UserBehaviorLog.init(this);
        // the app's event loggers (the boot screen's among them) need the Facebook SDK started
        FacebookSdk.sdkInitialize(this);

        Component.init(this);
        Component.registerModule(HOSTS);

        // module-base's service table provides it; without that host there is nothing to wait for
        InitService initService = ServiceManager.get(InitService.class);
        if (initService != null) {
            initService.startInit();
        }
        ServiceManager.autoInitService();
        Component.notifyModuleChanged();
        if (initService != null) {
            initService.finishInit();
        }
    }
}
