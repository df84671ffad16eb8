package com.dordeno.jallarix.common;

import android.util.Log;

/** Logcat output under one tag, for callers that pass the message alone. */
public final class LogUtilsV2 {

    private static final String TAG = "LogUtilsV2";

    private LogUtilsV2() {
    }

    public static void v(String msg) {
        Log.v(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
