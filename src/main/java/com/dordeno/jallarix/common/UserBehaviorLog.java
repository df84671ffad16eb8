package com.dordeno.jallarix.common;

import android.app.Application;
import android.util.Log;

import java.util.HashMap;

/**
 * The app's usage-event log: key-value events from every screen, and the "Ali" events of the network
 * monitor and the route. Each event is written to the log under its kind, with the account it belongs to.
 */
public class UserBehaviorLog {
    public static final String TAG = "UserBehaviorLog";

    public static Application s_Application;
    public static volatile boolean enable = true;
    public static volatile String account = "";

    public static boolean isEnable() {
        return enable;
    }

    public static void onKVEvent(String eventName, HashMap<String, String> params) {
        send("KV", eventName, params);
    }

    public static void onAliEvent(String eventName, HashMap<String, String> params) {
        send("Ali", eventName, params);
    }

    /** The auid when there is one, else the device user id. */
    public static void updateAccount(String auid, long duid) {
        account = auid == null || auid.isEmpty() ? String.valueOf(duid) : auid;
    }

    public static void send(String kind, String eventName, HashMap<String, String> params) {
        if (!enable || eventName == null || eventName.isEmpty()) {
            return;
        }
        Log.i(TAG, kind + " " + eventName + " " + (params == null ? "{}" : params) + " account=" + account);
    }
}
