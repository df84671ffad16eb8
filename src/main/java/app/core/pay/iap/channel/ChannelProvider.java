package app.core.pay.iap.channel;

/**
 * Finds the pay channel for a channel name; null when there is none.
 */
public abstract class ChannelProvider {
    public abstract Channel getChannel(String channel);
}
