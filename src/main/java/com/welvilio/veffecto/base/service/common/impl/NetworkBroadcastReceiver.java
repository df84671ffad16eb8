/*
 * Declares a final broadcast receiver whose onReceive body is empty, so any broadcast it receives
 * is accepted and dropped.
 */
package com.welvilio.veffecto.base.service.common.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class NetworkBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
    }
}
