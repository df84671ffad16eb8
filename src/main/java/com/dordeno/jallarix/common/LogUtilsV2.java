package com.dordeno.jallarix.common;

import android.util.Log;

/** Debug log under one tag, for messages that carry their own context. */
public class LogUtilsV2 {
    public static final String TAG = "LogUtilsV2";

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
