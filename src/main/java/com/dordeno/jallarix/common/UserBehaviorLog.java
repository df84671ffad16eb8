package com.dordeno.jallarix.common;

import android.app.Application;
import android.util.Log;

import com.dordeno.jallarix.common.userbehaviorutils.BaseBehaviorLog;
import com.dordeno.jallarix.common.userbehaviorutils.ThreadHelper;
import com.dordeno.jallarix.common.userbehaviorutils.util.UBDelayInit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's behaviour (analytics) log: key-value events go to every registered sink. Events sent
 * before init are queued and replayed once the application is known.
 */
public final class UserBehaviorLog {

    private static final String TAG = "UserBehaviorLog";

    public static Application s_Application;

    private static volatile boolean enable = true;

    private static final List<BaseBehaviorLog> sinks = new CopyOnWriteArrayList<>();

    private static final UBDelayInit delayInit = new UBDelayInit();

    private UserBehaviorLog() {
    }

    public static synchronized void init(Application application) {
        s_Application = application;
        delayInit.uploadAll();
    }

    public static void addSink(BaseBehaviorLog sink) {
        sinks.add(sink);
    }

    public static boolean isEnable() {
        return enable;
    }

    public static void setEnable(boolean value) {
        enable = value;
    }

    public static void onKVEvent(final String eventId, HashMap<String, String> params) {
        if (!enable || eventId == null) {
            return;
        }
        final HashMap<String, String> copy = params == null ? new HashMap<String, String>() : new HashMap<>(params);
        synchronized (UserBehaviorLog.class) {
            if (s_Application == null) {
                delayInit.addDalteLio(eventId, copy);
                return;
            }
        }
        Log.d(TAG, eventId + " " + copy);
        final List<BaseBehaviorLog> targets = new ArrayList<>(sinks);
        if (targets.isEmpty()) {
            return;
        }
        ThreadHelper.getInstance().executeTask(new Runnable() {
            @Override
            public void run() {
                for (BaseBehaviorLog sink : targets) {
                    try {
                        sink.onKVEvent(s_Application, eventId, copy);
                    } catch (Throwable e) {
                        Log.w(TAG, "sink failed for " + eventId, e);
                    }
                }
            }
        });
    }

    /** Developer-level events take the same way as the others. */
    public static void onAliEvent(String eventId, HashMap<String, String> params) {
        onKVEvent(eventId, params);
    }

    public static void updateAccount(String auid, long uid) {
        for (BaseBehaviorLog sink : sinks) {
            sink.updateAccount(auid, uid);
        }
    }
}
