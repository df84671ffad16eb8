/*
 * Forwards key-value events to Facebook's AppEventsLogger. The constructor activates app events on
 * the application context. The logger is created on the first event and reused after that. Each
 * event's string map is copied into a Bundle before it is logged.
 */
package com.dordeno.jallarix.common.userbehaviorutils;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.appevents.AppEventsLogger;

import java.util.HashMap;

public class FBUserBehaviorLog extends BaseBehaviorLog {
    public AppEventsLogger appEventsLogger;

    public FBUserBehaviorLog(Context context) {
        // A null context skips activation without throwing.
        if (context == null) {
            return;
        }
        AppEventsLogger.activateApp((android.app.Application) context.getApplicationContext());
    }

    public final AppEventsLogger getLogger(Context context) {
        if (appEventsLogger == null) {
            appEventsLogger = AppEventsLogger.newLogger(context);
        }
        return appEventsLogger;
    }

    @Override
    public void onKVEvent(Context context, String eventName, HashMap<String, String> eventContent) {
        // Events with no context or no name are dropped silently. Exceptions while logging are
        // printed, not thrown.
        if (context == null || TextUtils.isEmpty(eventName)) {
            return;
        }
        try {
            Bundle bundle = new Bundle();
            if (eventContent != null && !eventContent.keySet().isEmpty()) {
                for (String key : eventContent.keySet()) {
                    bundle.putString(key, eventContent.get(key));
                }
            }
            getLogger(context).logEvent(eventName, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
