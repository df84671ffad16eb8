/*
 * Handles a tapped push notification: it logs the action, reports the push message id and type,
 * then returns the user to the app. If any activity is on the ActivityStack, the top one is
 * brought forward; otherwise the package's launcher activity is started. Any exception along the
 * way is caught and printed, so onReceive never throws.
 */
package com.welvilio.veffecto.base.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dordeno.jallarix.common.LogUtilsV2;

import app.base.ActivityStack;

import app.reporting.ReportSender;

public final class NotificationReceiver extends BroadcastReceiver {
    // Brings the activity on top of the stack back to the front.
    public final void relaunchTopActivity(Context context) {
        Class<? extends Activity> activityClass;
        ActivityStack instance = ActivityStack.getInstance();
        // Nothing is started when the stack has no top activity.
        if (instance.getTopActivity() != null) {
            ActivityStack instance2 = ActivityStack.getInstance();
            Activity topActivity = instance2.getTopActivity();
            if (topActivity != null) {
                activityClass = topActivity.getClass();
            } else {
                activityClass = null;
            }
            Intent intent = new Intent(context, activityClass);
            // NEW_TASK is needed to start an activity from a non-activity context, and SINGLE_TOP
            // reuses the instance already on top instead of stacking a copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtilsV2.i("onReceive action : " + intent.getAction());
        try {
            intent.getStringExtra("extraData");
            // -1 stands for a missing pushType extra.
            int pushType = intent.getIntExtra("pushType", -1);
            ReportSender.report(2, intent.getStringExtra("pushMessageId"), pushType);
            ActivityStack instance = ActivityStack.getInstance();
            if (instance.getActivities().size() > 0) {
                relaunchTopActivity(context);
                return;
            }
            // A null launch intent would throw on the next line and end in the catch below.
            Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            launchIntentForPackage.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            launchIntentForPackage.setAction("android.intent.action.MAIN");
            launchIntentForPackage.addCategory("android.intent.category.LAUNCHER");
            context.startActivity(launchIntentForPackage);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
