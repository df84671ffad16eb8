package app.core.video.player.support;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.Toast;

public final class PlayerUtils {
    private PlayerUtils() {
    }

    /** Tells the user that the video plays over a metered (mobile) network. */
    public static void showNetworkTip(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager != null && manager.isActiveNetworkMetered()) {
            Toast.makeText(context, "Playing over mobile data", Toast.LENGTH_SHORT).show();
        }
    }
}
