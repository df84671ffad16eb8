/*
 * Forwards every received broadcast, whatever its action, to SystemEventService as a LOCK_SCREEN
 * event; the service is looked up on each call.
 */
package com.welvilio.veffecto.base.service.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.xiaojinzi.component.impl.service.ServiceManager;

public class ScreenOffReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ServiceManager.get(SystemEventService.class).postHomeEvent(SystemEventService.HomeEvent.LOCK_SCREEN);
    }
}
