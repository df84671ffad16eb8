package com.dordeno.jallarix.common.userbehaviorutils;

import android.content.Context;

import java.util.HashMap;

/** One destination of the behaviour log (an analytics service). */
public abstract class BaseBehaviorLog {

    protected boolean debugMode;

    public abstract void onKVEvent(Context context, String eventName, HashMap<String, String> eventParam);

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void updateAccount(String strAuid, long lUid) {
    }
}
