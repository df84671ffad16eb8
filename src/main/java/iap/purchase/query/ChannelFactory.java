/*
 * Builds payment channels lazily by key and caches them in the map, so repeated lookups for one
 * key return the same instance; only the Google key produces a channel.
 */
package iap.purchase.query;

import app.billing2.GooglePayment;
import app.core.pay.iap.channel.Channel;
import app.core.pay.iap.channel.ChannelProvider;

import java.util.HashMap;
import java.util.Map;

public class ChannelFactory extends ChannelProvider {

    public Map<String, Channel> channels = new HashMap<>();

    @Override
    public Channel getChannel(String channel) {
        Channel c = channels.get(channel);

        if (c != null) {
            return c;
        }

        // Any other key leaves c null, so null is returned, nothing is cached, and the next call
        // tries again.
        if ("pay_channel_google".equals(channel)) {
            c = new GooglePayment(channel);
        }

        if (c != null) {
            channels.put(channel, c);
        }

        return c;
    }
}
