/*
 * Forwards key-value events to Firebase Analytics as Bundles of string parameters, and records who
 * the user is. updateAccount uses the application held in UserBehaviorLog.s_Application, not a
 * passed context. It sets the user ID and the "duid" property to lUid, and "auid" to strAuid.
 */
package com.dordeno.jallarix.common.userbehaviorutils;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dordeno.jallarix.common.UserBehaviorLog;

import java.util.HashMap;

public class FireBaseUserBehaviorLog extends BaseBehaviorLog {


    @Override
    public void onKVEvent(Context context, String eventName, HashMap<String, String> eventParam) {
        Bundle bundle = new Bundle();
        // A null or empty map still logs the event, with an empty Bundle.
        if (eventParam != null && !eventParam.isEmpty()) {
            for (String key : eventParam.keySet()) {
                bundle.putString(key, eventParam.get(key));
            }
        }
        FirebaseAnalytics.getInstance(context).logEvent(eventName, bundle);
    }

    public void updateAccount(String strAuid, long lUid) {
        try {
            FirebaseAnalytics.getInstance(UserBehaviorLog.s_Application).setUserId(String.valueOf(lUid));
            FirebaseAnalytics.getInstance(UserBehaviorLog.s_Application).setUserProperty("duid", String.valueOf(lUid));
            // String.valueOf turns a null strAuid into the text "null".
            FirebaseAnalytics.getInstance(UserBehaviorLog.s_Application).setUserProperty("auid", String.valueOf(strAuid));
        } catch (Exception ignore) {
        }
    }
}
