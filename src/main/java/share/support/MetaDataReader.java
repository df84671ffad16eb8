/*
 * Reads one entry from the app's manifest meta-data and returns it as text, falling back to a
 * default.
 */
package share.support;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * 读取PackageManager的meta data
 */
public class MetaDataReader {
    public static String getMetaData(Context context, String key, String defaultValue) {
        PackageManager packageManager = context.getPackageManager();
        Object metaData = null;
        try {
            // Any failure here, such as the package not being found, is printed and ends in
            // defaultValue.
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo != null && applicationInfo.metaData != null) {
                metaData = applicationInfo.metaData.get(key);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Non-string values such as numbers become text through String.valueOf, and an absent key
        // yields defaultValue.
        return metaData != null ? String.valueOf(metaData) : defaultValue;
    }
}
