/*
 * Stand-in for the Component router library (com.xiaojinzi.component), written for this project from its callers.
 *
 * Entry points of the app start (BaseApplication.onCreate), in this order:
 *
 *   Component.init(application);                 // once, first: keeps the Application, tracks the top activity
 *   Component.registerModule(hosts...);          // e.g. "module-base", ":module-ad:base": for each host runs its
 *                                                // impl.application.<Prefix>ModuleAppGenerated (else ...Default):
 *                                                // initList(), onCreate(app) = each module application's onCreate,
 *                                                // then its router/service/interceptor tables are registered.
 *                                                // A host without any module application table is skipped.
 *   ServiceManager.autoInitService();            // creates the services the tables registered with autoInit
 *   Component.notifyModuleChanged();             // onModuleChanged(app) on every IModuleNotifyChanged module app
 *
 * Component.unregisterModule(host) undoes registerModule for one host (its onDestroy).
 * <Prefix> is the host with non-alphanumerics turned into '_' and the first letter upper case.
 */
package com.xiaojinzi.component;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.xiaojinzi.component.impl.application.ModuleApplicationImpl;
import com.xiaojinzi.component.support.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Component {

    private static final String TAG = "Component";

    private static Application application;
    private static final Map<String, ModuleApplicationImpl> MODULES = new LinkedHashMap<>();
    private static final List<WeakReference<Activity>> ACTIVITIES = new ArrayList<>();

    private Component() {
    }

    /** Call first, from Application.onCreate. Again with the same Application: nothing; with a new one: starts over. */
    public static void init(Application app) {
        synchronized (Component.class) {
            if (application == app) {
                return;
            }
            application = Utils.checkNullPointer(app, "application");
            ACTIVITIES.clear();
        }
        app.registerActivityLifecycleCallbacks(new ActivityTracker());
    }

    public static synchronized Application getApplication() {
        if (application == null) {
            throw new IllegalStateException("Component.init(application) has not run");
        }
        return application;
    }

    /**
     * Registers each host through its module application table, higher getPriority() first (argument order among
     * equals). A host registered again is set up anew (its module applications' onCreate runs again).
     */
    public static void registerModule(String... hosts) {
        Application app = getApplication();
        List<ModuleApplicationImpl> found = new ArrayList<>();
        for (String host : hosts) {
            String prefix = "com.xiaojinzi.component.impl.application." + Utils.hostPrefix(host);
            ModuleApplicationImpl module = Utils.newGenerated(prefix + "ModuleAppGenerated", ModuleApplicationImpl.class);
            if (module == null) {
                module = Utils.newGenerated(prefix + "ModuleAppGeneratedDefault", ModuleApplicationImpl.class);
            }
            if (module == null) {
                Log.w(TAG, "no module application table for host " + host);
            } else {
                found.add(module);
            }
        }
        found.sort((a, b) -> Integer.compare(b.getPriority(), a.getPriority()));
        for (ModuleApplicationImpl module : found) {
            synchronized (Component.class) {
                MODULES.put(module.getHost(), module);
            }
            module.initList();
            module.onCreate(app);
        }
    }

    public static void unregisterModule(String host) {
        ModuleApplicationImpl module;
        synchronized (Component.class) {
            module = MODULES.remove(host);
        }
        if (module != null) {
            module.onDestroy();
        }
    }

    /** onModuleChanged(application) on the module applications of every registered host that implement it. */
    public static void notifyModuleChanged() {
        Application app = getApplication();
        List<ModuleApplicationImpl> modules;
        synchronized (Component.class) {
            modules = new ArrayList<>(MODULES.values());
        }
        for (ModuleApplicationImpl module : modules) {
            module.onModuleChanged(app);
        }
    }

    /** The most recently created activity that is still alive and not finishing, or null. */
    public static synchronized Activity getTopActivity() {
        for (int i = ACTIVITIES.size() - 1; i >= 0; i--) {
            Activity activity = ACTIVITIES.get(i).get();
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                return activity;
            }
        }
        return null;
    }

    private static final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            synchronized (Component.class) {
                ACTIVITIES.add(new WeakReference<>(activity));
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            synchronized (Component.class) {
                for (int i = ACTIVITIES.size() - 1; i >= 0; i--) {
                    Activity a = ACTIVITIES.get(i).get();
                    if (a == null || a == activity) {
                        ACTIVITIES.remove(i);
                    }
                }
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
