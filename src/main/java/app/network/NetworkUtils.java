/*
 * Reports device connectivity through the platform ConnectivityManager. getNetworkType reads its
 * Context from HttpMonitorConfig and turns the Wi-Fi and mobile checks into a label string. The
 * boolean checks each take a Context and answer one question. Every check returns false rather
 * than throwing when the context, the system service or the NetworkInfo is null.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.net.monitor.HttpMonitorConfig;

public class NetworkUtils {


    /**
     * Wi-Fi is tested first, so a device with both Wi-Fi and mobile available reports
     * "NetWork-Wifi". A null context gives its own label instead of a false result.
     */
    public static String getNetworkType() {
        Context context = HttpMonitorConfig.getContext();

        if (context == null) {
            return "NetWork-context-null";
        } else if (isWifiAvailable(context)) {
            return "NetWork-Wifi";
        } else if (isMobileAvailable(context)) {
            return "NetWork-Mobile";
        } else {
            return "NetWork-Other";
        }
    }


    public static boolean isMobileAvailable(Context context) {
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if (networkInfo != null) {
                    // isAvailable tells whether connecting is possible, not that the network is
                    // currently connected.
                    return networkInfo.isAvailable();
                }
            }
        }
        return false;
    }


    public static boolean isActiveNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }

        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager == null) {
            return false;
        }

        // Looks only at the network the system currently treats as active, unlike the per-type
        // lookups for Wi-Fi and mobile.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null) {
            return networkInfo.isAvailable();
        }

        return false;
    }


    public static boolean isWifiAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager == null) {
            return false;
        }

        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (networkInfo != null) {
            return networkInfo.isAvailable();
        }
        return false;

    }


}
