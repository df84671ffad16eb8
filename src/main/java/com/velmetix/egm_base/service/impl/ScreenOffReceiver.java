/*
 * Broadcast receiver that dispatches LOCK_SCREEN through ServiceManager's SystemEventService for
 * every intent it receives, without checking the intent's action.
 */
package com.velmetix.egm_base.service.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.velmetix.egm_base.service.SystemEventService;
import com.xiaojinzi.component.impl.service.ServiceManager;

public class ScreenOffReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		ServiceManager.get(SystemEventService.class).dispatchHomeEvent(SystemEventService.HomeEvent.LOCK_SCREEN);
	}
}
