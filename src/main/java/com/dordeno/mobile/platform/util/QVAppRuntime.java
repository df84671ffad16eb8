/*
 * Sorts the current process start into first launch, upgrade launch or normal launch. It compares
 * the run record saved by the previous start with one built now, then stores the new record for
 * the next start. The state lives in static fields shared by the whole process. init must run
 * before launchMode or isLaunchMode is read; until then launchMode stays NORMAL_LAUNCH.
 */
package com.dordeno.mobile.platform.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dordeno.mobile.platform.httpcore._QuHttpCoreSingleton;

import app.log2.Logger;

public class QVAppRuntime {

    /**
     * Set only at the end of init, so later calls return without touching the preferences again.
     */
    public static volatile boolean initialized = false;

    public enum RunMode {
        //常规启动
        NORMAL_LAUNCH,
        //首次启动
        FIRST_LAUNCH,
        //升级启动
        UPGRADE_LAUNCH,
    }

    /**
     * The default, kept when a saved record exists and the version name is unchanged.
     */
    public static QVAppRuntime.RunMode launchMode = QVAppRuntime.RunMode.NORMAL_LAUNCH;

    public static SharedPreferences sharedPreferences;

    public static void init(Context appContext) {
        if (initialized) {
            return;
        }
        long startTime = System.currentTimeMillis();
        sharedPreferences = appContext.getSharedPreferences("QV_HttpCore_App_Runtime", Context.MODE_PRIVATE);

        // The saved record must be read before now.save overwrites it; in the other order the
        // comparison would always see the current version.
        AppRuntimeModel last = new AppRuntimeModel(sharedPreferences);
        AppRuntimeModel now = new AppRuntimeModel(appContext);

        //保存一下当前运行模块
        now.save(sharedPreferences);

        //区分运行模式
        if (last.startTime == 0 || last.versionCode <= 0 || TextUtils.isEmpty(last.versionName)) {
            // Any one of start time 0, version code ≤ 0 or an empty name counts as no earlier run.
            // A fresh install is one such case: the reading constructor returns null, 0 and 0.
            launchMode = QVAppRuntime.RunMode.FIRST_LAUNCH;
        } else {
            // Only the version name decides this. Any difference, up or down, gives
            // UPGRADE_LAUNCH, while a changed version code with the same name stays NORMAL_LAUNCH.
            if (!last.versionName.equals(now.versionName)) {
                //升级启动
                launchMode = QVAppRuntime.RunMode.UPGRADE_LAUNCH;
            }
        }
        initialized = true;

        // The timing log is written only when the HTTP core's DEBUG flag is on.
        if (_QuHttpCoreSingleton.DEBUG) {
            Logger.log("AppRuntime", "AppRuntime launchMode = " + launchMode + ",cost="
                    + (System.currentTimeMillis() - startTime) + "ms");
        }
    }

    /**
     * Compares with ==, which holds for enum constants.
     */
    public static boolean isLaunchMode(QVAppRuntime.RunMode mode) {
        return QVAppRuntime.launchMode == mode;
    }
}
