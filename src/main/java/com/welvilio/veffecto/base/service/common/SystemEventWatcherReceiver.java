/*
 * Turns the close-system-dialogs broadcast into SystemEventService events by reading its reason
 * extra. Home key, recent apps, lock, assist and dream each map to one HomeEvent, with lock and
 * dream both posting LOCK_SCREEN. Other actions and unknown or missing reasons post nothing.
 */
package com.welvilio.veffecto.base.service.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.xiaojinzi.component.impl.service.ServiceManager;

public class SystemEventWatcherReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
            String reason = intent.getStringExtra(SYSTEM_REASON);
            // The constants come first in equals, so a null reason falls through every branch and
            // posts nothing.
            if (SYSTEM_HOME_KEY.equals(reason)) {
                ServiceManager.get(SystemEventService.class).postHomeEvent(SystemEventService.HomeEvent.HOME);
            } else if (SYSTEM_RECENT_APPS.equals(reason)) {
                ServiceManager.get(SystemEventService.class).postHomeEvent(SystemEventService.HomeEvent.RECENT_APP);
            } else if (SYSTEM_LOCK.equals(reason)) {
                // 锁屏键
                ServiceManager.get(SystemEventService.class).postHomeEvent(SystemEventService.HomeEvent.LOCK_SCREEN);
            } else if (SYSTEM_ASSIST.equals(reason)) {
                // The assist reason is reported as a long press of the home key.
                ServiceManager.get(SystemEventService.class).postHomeEvent(SystemEventService.HomeEvent.HOME_LONG_PRESS);
            } else if (SYSTEM_DREAM.equals(reason)) {
                ServiceManager.get(SystemEventService.class).postHomeEvent(SystemEventService.HomeEvent.LOCK_SCREEN);
            }
        }
    }

    private static final String SYSTEM_REASON = "reason";
    private static final String SYSTEM_HOME_KEY = "homekey";//home key
    private static final String SYSTEM_RECENT_APPS = "recentapps";
    private static final String SYSTEM_LOCK = "lock";//screen off
    private static final String SYSTEM_ASSIST = "assist";
    private static final String SYSTEM_DREAM = "dream";
}
