package com.dordeno.jallarix.templatex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Follows the device's network for the template centre: while there is none, the centre answers
 * a list from the template database even after its time is up, instead of failing.
 */
public class TemplateNetworkReceiver extends BroadcastReceiver {

    private static boolean registered;
    private static volatile boolean connected = true;

    public static synchronized void register(Context context) {
        if (registered) {
            return;
        }
        registered = true;
        connected = isConnected(context);
        context.getApplicationContext().registerReceiver(new TemplateNetworkReceiver(),
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static boolean isConnected() {
        return connected;
    }

    static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        connected = isConnected(context);
    }
}
