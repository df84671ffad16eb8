package shadows;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Handler;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowConnectivityManager;

/**
 * As on a device, a network callback hears at once of the network that is up when it registers
 * (Robolectric's own shadow only keeps the callback).
 */
@Implements(ConnectivityManager.class)
public class ShadowConnectivityManagerWithCurrentNetwork extends ShadowConnectivityManager {

    @Implementation
    @Override
    protected void registerNetworkCallback(NetworkRequest request, ConnectivityManager.NetworkCallback callback) {
        super.registerNetworkCallback(request, callback);
        deliverCurrent(callback);
    }

    @Implementation
    @Override
    protected void registerNetworkCallback(NetworkRequest request, ConnectivityManager.NetworkCallback callback, Handler handler) {
        super.registerNetworkCallback(request, callback, handler);
        deliverCurrent(callback);
    }

    private void deliverCurrent(ConnectivityManager.NetworkCallback callback) {
        Network network = getActiveNetwork();
        NetworkInfo info = getActiveNetworkInfo();
        if (network != null && info != null && info.isConnected()) {
            callback.onAvailable(network);
        }
    }
}
