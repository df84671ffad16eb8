package app.platform.mobile.push.core.channel;

import android.content.Context;

import java.util.LinkedHashSet;

/**
 * One push service the app receives through (FCM is channel 6): its registration token, and the tags
 * it subscribes the device to.
 */
public abstract class PushChannel implements Cloneable {
    public String token;
    public volatile boolean tokenReceived;
    public volatile boolean tokenFetched;

    public abstract int getChannelId();

    public abstract String getToken(Context context);

    /** Starts fetching the token; false when this channel cannot work on the device. */
    public abstract boolean fetchToken(Context context);

    public abstract void updateTags(Context context, String compKey, LinkedHashSet<String> tags);

    public PushChannel copy() {
        try {
            return (PushChannel) clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
