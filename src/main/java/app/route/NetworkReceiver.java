/*
 * Watches connectivity broadcasts and asks RouteManager to refresh routes once a network comes
 * back while the route cache has no valid data. register() hooks a new receiver onto the HTTP
 * core's context. onReceive ignores the sticky broadcast delivered at registration and any
 * broadcast where no mobile or Wi-Fi network is connected.
 */
package app.route;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.log2.Logger;

import com.dordeno.mobile.platform.httpcore.DordeNoHttpCore;

public class NetworkReceiver extends BroadcastReceiver {

    /**
     * Static guard so repeated register() calls add only one receiver; it is set only after the
     * context check passes.
     */
    private static boolean registered;

    public static void register() {
        // With no HTTP context yet the flag stays false, so a later call can still register.
        if (registered || DordeNoHttpCore.getHttpContext() == null) {
            return;
        }
        registered = true;
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        NetworkReceiver receiver = new NetworkReceiver();
        DordeNoHttpCore.getHttpContext().registerReceiver(receiver, filter);
    }

    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        // A null active network or one that is not connected counts as unavailable, and so does
        // any connected transport other than mobile or Wi-Fi.
        if (info != null && info.isConnected()) {
            if (info.getType() == ConnectivityManager.TYPE_MOBILE
                    || info.getType() == ConnectivityManager.TYPE_WIFI) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The sticky broadcast replays the last known state as soon as the receiver is registered,
        // and RouteManager.init already starts a refresh just before registering, so it is
        // skipped.
        boolean isSticky = isInitialStickyBroadcast();
        boolean isNetWorkAvailable = false;
        // A SecurityException leaves availability false, so the broadcast is logged and then
        // ignored.
        try {
            isNetWorkAvailable = isNetworkAvailable(context);
        } catch (SecurityException exception) {

        }
        Logger.log("DordeNoHttpCore", "RouteNetworkReceiver NetWork:" + isNetWorkAvailable + ",isSticky:" + isSticky);
        if (isSticky || !isNetWorkAvailable)
            return;

        // A refresh runs only when the cache lacks valid data, so reconnecting while cached routes
        // are still valid sends no request.
        boolean haveCache = RouteManager.getInstance().getCache().hasValidData();
        Logger.log("DordeNoHttpCore", "RouteNetworkReceiver haveCache " + haveCache);
        if (!haveCache) {
            RouteManager.getInstance().refreshRoute();
        }
    }
}
