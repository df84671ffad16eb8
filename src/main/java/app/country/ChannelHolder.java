/*
 * Reads the install channel once through WalleChannelReader and caches it in a static field.
 */
package app.country;

import android.content.Context;

import com.meituan.android.walle.WalleChannelReader;

public class ChannelHolder {
    public static String channel;

    public static String getChannel(Context context) {
        // A null result is not cached, so the next call reads again.
        if (channel == null) {
            channel = WalleChannelReader.getChannel(context);
        }
        return channel;
    }
}
