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

    public static boolean isLimitAdTrackingEnabled(Context context) {
        try {
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
            return info != null && info.isLimitAdTrackingEnabled();
        } catch (Exception | NoClassDefFoundError e) {
            return false;
        }
    }

    /** The MD5 (hex) of the Android id, "" without one. */
    public static String getAndroidIdMd5(Context context) {
        String androidId = getAndroidId(context);
        return androidId == null || androidId.isEmpty() ? "" : app.log2.HashUtils.md5(androidId);
    }

    public static String getAndroidId(Context context) {
        try {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            return null;
        }
    }
}
