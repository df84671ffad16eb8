package com.dordeno.jallarix.common;

import android.util.Log;

import java.util.HashMap;

/**
 * The app's behaviour log: one named event with its key-value parameters, written to the log.
 */
public final class UserBehaviorLog {

    private static final String TAG = "UserBehaviorLog";

    private UserBehaviorLog() {
    }

    public static void onKVEvent(String eventName, HashMap<String, String> params) {
        Log.i(TAG, eventName + " " + params);
    }
}
