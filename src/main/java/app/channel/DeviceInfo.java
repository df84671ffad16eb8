/*
 * Resolves a channel code and an app key and stores them, with their concatenation, in static
 * fields. initChannel fills all three; each getter runs it lazily through the application context
 * when its field is null, all under the class lock.
 */
package app.channel;

import android.content.Context;
import android.text.TextUtils;

import com.welvilio.veffecto.base.service.common.DevelopService;

import app.theme.ServiceLocator;
import app.country.ChannelHolder;
import app.util2.AppUtils;
import config.ConfigReader;
import app.debug.DebugFlags;

public class DeviceInfo {

    public static volatile String channel;

    public static volatile String fullChannel;

    public static volatile String appKey;

    public static synchronized String getAppKey() {
        if (appKey == null) {
            initChannel(AppUtils.getApplication().getApplicationContext());
        }
        return appKey;
    }

    public static synchronized String getFullChannel() {
        if (fullChannel == null) {
            initChannel(AppUtils.getApplication().getApplicationContext());
        }
        return fullChannel;
    }

    public static synchronized void initChannel(Context context) {
        String ch = ChannelHolder.getChannel(context);
        if (TextUtils.isEmpty(ch)) {
            ch = ConfigReader.getString(context.getApplicationContext(), "BAD_channelKey", "FF");
        }
        // Pads a one-character channel to two characters, e.g. "7" becomes "07".
        if (ch != null && ch.length() == 1){
            ch = "0" + ch;
        }
        channel = ch;

        appKey = ConfigReader.getString(context.getApplicationContext(), "APPKEY", "100000");

        DevelopService developService = ServiceLocator.getDevelopService();
        // In test mode, a tsSet value of 1 or 2 overrides the channel with "01" or "TS"; any other
        // value keeps it.
        if (developService != null && DebugFlags.instance.isTestMode()) {
            int tsSet = developService.getIntValue("tsSet");
            switch (tsSet){
                case 1:
                    channel = "01";
                    break;
                case 2:
                    channel = "TS";
                    break;
            }
        }

        // Built after the override, so "100000" plus "07" gives "10000007".
        fullChannel = appKey + channel;
    }
}
