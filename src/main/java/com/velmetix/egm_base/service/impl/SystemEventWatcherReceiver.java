/*
 * Turns close-system-dialogs broadcasts into HomeEvent dispatches on the SystemEventService from
 * ServiceManager. The intent's "reason" extra chooses the event, and any other action is ignored.
 */
package com.velmetix.egm_base.service.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.velmetix.egm_base.service.SystemEventService;
import com.xiaojinzi.component.impl.service.ServiceManager;

public class SystemEventWatcherReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
			String mWendu = intent.getStringExtra("reason");
			// "lock" and "dream" both map to LOCK_SCREEN, and "assist" counts as a long home
			// press. A missing reason or an unlisted one dispatches nothing, since the literals
			// are compared on the left.
			if ("homekey".equals(mWendu)) {
				ServiceManager.get(SystemEventService.class).dispatchHomeEvent(SystemEventService.HomeEvent.HOME);
			} else if ("recentapps".equals(mWendu)) {
				ServiceManager.get(SystemEventService.class).dispatchHomeEvent(SystemEventService.HomeEvent.RECENT_APP);
			} else if ("lock".equals(mWendu)) {
				ServiceManager.get(SystemEventService.class).dispatchHomeEvent(SystemEventService.HomeEvent.LOCK_SCREEN);
			} else if ("assist".equals(mWendu)) {
				ServiceManager.get(SystemEventService.class).dispatchHomeEvent(SystemEventService.HomeEvent.HOME_LONG_PRESS);
			} else if ("dream".equals(mWendu)) {
				ServiceManager.get(SystemEventService.class).dispatchHomeEvent(SystemEventService.HomeEvent.LOCK_SCREEN);
			}
		}
	}
}
