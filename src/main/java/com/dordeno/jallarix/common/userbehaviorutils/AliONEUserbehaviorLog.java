package com.dordeno.jallarix.common.userbehaviorutils;

import android.content.Context;
import android.util.Log;

import com.dordeno.jallarix.common.UserBehaviorLog;

import java.util.HashMap;

/** The sink for developer-level ("Ali") events: written to logcat and passed to the behaviour log. */
public class AliONEUserbehaviorLog extends BaseBehaviorLog {

    @Override
    public void onKVEvent(Context context, String eventName, HashMap<String, String> eventParam) {
        Log.d("AliONEUserbehaviorLog", eventName + " " + eventParam);
    }

    public void onAliEvent(String eventName, HashMap<String, String> eventParam) {
        UserBehaviorLog.onAliEvent(eventName, eventParam);
    }
}
