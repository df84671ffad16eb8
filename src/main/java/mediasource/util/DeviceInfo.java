package mediasource.util;

import android.content.Context;
import android.provider.Settings;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/**
 * The device ids the attribution reports carry: the advertising id (null where Play services cannot
 * give one; the call blocks, so not on the main thread) and the Android id.
 */
public class DeviceInfo {

    public static String getAdid(Context context) {
        try {
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
            return info == null ? null : info.getId();
        } catch (Exception | NoClassDefFoundError e) {
            return null;
        }
    }

    public static String getAndroidId(Context context) {
        try {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            return null;
        }
    }
}
