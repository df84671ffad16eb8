package app.platform.mobile.push.core;

/** The push tag (FCM topic name) of a channel: every device of that channel is on it. */
public class TagEncoder {
    public static String encode(int channelId) {
        return "channel_" + channelId;
    }
}
