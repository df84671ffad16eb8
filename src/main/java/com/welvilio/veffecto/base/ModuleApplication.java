package com.welvilio.veffecto.base;

import android.app.Application;

import com.xiaojinzi.component.anno.ModuleAppAnno;
import com.xiaojinzi.component.application.IApplicationLifecycle;
import com.xiaojinzi.component.application.IModuleNotifyChanged;

import app.base.ActivityLifecycleTracker;
import app.base.ActivityStack;
import app.country.CountryConfig;
import app.crash.CrashSDK;
import crash.log.CrashLogWriter;
import app.storage3.KeyValueStore;
import app.theme.ServiceLocator;
import app.util2.AppUtils;

@ModuleAppAnno
public final class ModuleApplication implements IApplicationLifecycle, IModuleNotifyChanged {
    public ActivityLifecycleTracker commonActivityLifecycleCallback;

    @Override
    public void onCreate(Application application) {
        // Kept in a field so onDestroy unregisters the same instance that was registered here.
        // The app's start has run in this process, so activities need no reboot. A new process
        // starts with no activity: any left from an earlier application in a reused host process
        // are dropped.
        CountryConfig.enabled = true;
        ActivityStack.getInstance().activities.clear();
        // Crashes are written to the crash-log folder before they reach the default handler.
        CrashSDK.getInstance().init(application, new CrashLogWriter());
        // The key-value store (MMKV) must be open before any get or put.
        KeyValueStore.initStorage(application);
        commonActivityLifecycleCallback = new ActivityLifecycleTracker();
        AppUtils.getApplication().registerActivityLifecycleCallbacks(commonActivityLifecycleCallback);
    }

    @Override
    public void onDestroy() {
        // The null check lets onDestroy run without a prior onCreate. Clearing the field makes a
        // second call do nothing.
        if (commonActivityLifecycleCallback != null) {
            AppUtils.getApplication().unregisterActivityLifecycleCallbacks(commonActivityLifecycleCallback);
        }
        commonActivityLifecycleCallback = null;
    }

    @Override
    public void onModuleChanged(Application app) {
        // Runs on every module change, so the config service is initialized again each time the
        // module set changes.
        ServiceLocator.getVcmConfigService().sync();
    }
}
