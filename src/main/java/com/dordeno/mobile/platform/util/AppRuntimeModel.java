/*
 * Holds one run record for the app: its version name, version code and a start time. It is built
 * either from the running app or from values saved in SharedPreferences, and save writes it back.
 * The three KEY_ constants link the reading constructor to save, so both must use the same keys.
 */
package com.dordeno.mobile.platform.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Keep;

import app.log2.AppVersion;

@Keep
public class AppRuntimeModel {
    public static final String KEY_VERSION_NAME = "version_name";
    public static final String KEY_VERSION_CODE = "version_code";
    public static final String KEY_START_TIME = "start_time";
    public String versionName;
    public long versionCode;
    public long startTime;


    /**
     * The start time is taken when the object is built, in milliseconds since the epoch.
     */
    public AppRuntimeModel(Context appContext) {
        this.versionName = AppVersion.getVersionName(appContext);
        this.versionCode = AppVersion.getVersionCode(appContext);
        this.startTime = System.currentTimeMillis();
    }

    /**
     * Missing keys give null, 0 and 0, which QVAppRuntime treats as "no earlier run".
     */
    public AppRuntimeModel(SharedPreferences sharedPreferences) {
        this.versionName = sharedPreferences.getString(KEY_VERSION_NAME, null);
        this.versionCode = sharedPreferences.getLong(KEY_VERSION_CODE, 0);
        this.startTime = sharedPreferences.getLong(KEY_START_TIME, 0);
    }

    /**
     * apply() updates the in-memory preferences at once and writes them to disk in the background.
     */
    public void save(SharedPreferences sharedPreferences) {
        sharedPreferences.edit().putString(KEY_VERSION_NAME, versionName)
                .putLong(KEY_VERSION_CODE, versionCode)
                .putLong(KEY_START_TIME, startTime).apply();
    }
}
