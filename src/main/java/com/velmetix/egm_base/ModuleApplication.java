/*
 * Module lifecycle hook. On creation it registers two broadcast receivers on the application
 * context: one for close-system-dialogs broadcasts and one for screen-off broadcasts. The
 * receivers are kept in fields so that onDestroy can unregister those same instances and then drop
 * the references.
 */
package com.velmetix.egm_base;

import android.app.Application;
import android.content.IntentFilter;

import com.welvilio.veffecto.base.service.common.ScreenOffReceiver;
import com.welvilio.veffecto.base.service.common.SystemEventWatcherReceiver;
import com.xiaojinzi.component.anno.ModuleAppAnno;
import com.xiaojinzi.component.application.IApplicationLifecycle;

import app.util2.AppUtils;

@ModuleAppAnno
public final class ModuleApplication implements IApplicationLifecycle {
    public ScreenOffReceiver mScreenOffReceiver;
    public SystemEventWatcherReceiver mSystemEventWatcherReceiver;

    public void onCreate(Application _app) {
        this.mSystemEventWatcherReceiver = new SystemEventWatcherReceiver();
        IntentFilter closeDialogsFilter = new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS");
        AppUtils.getApplication().registerReceiver(this.mSystemEventWatcherReceiver, closeDialogsFilter);
        this.mScreenOffReceiver = new ScreenOffReceiver();
        IntentFilter screenOffFilter = new IntentFilter("android.intent.action.SCREEN_OFF");
        AppUtils.getApplication().registerReceiver(this.mScreenOffReceiver, screenOffFilter);
    }

    public void onDestroy() {
        // Assumes onCreate ran first, because Android throws IllegalArgumentException when asked
        // to unregister a receiver that is not registered.
        AppUtils.getApplication().unregisterReceiver(this.mSystemEventWatcherReceiver);
        AppUtils.getApplication().unregisterReceiver(this.mScreenOffReceiver);
        this.mSystemEventWatcherReceiver = null;
        this.mScreenOffReceiver = null;
    }
}
