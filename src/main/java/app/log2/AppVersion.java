/*
 * Reads the app's version code and name from PackageManager on first use and keeps them in static
 * fields, so later calls skip the lookup.
 */
package app.log2;

import android.content.Context;
import android.content.pm.PackageInfo;

public class AppVersion {
    public static String versionName;
    public static long versionCode;

    public static long getVersionCode(Context context) {
        // Zero doubles as "not loaded yet", so an app whose version code is 0 queries
        // PackageManager on every call.
        if (versionCode != 0) {
            return versionCode;
        }
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = pi.versionCode;
            return versionCode > 0 ? versionCode : 0;
        } catch (Exception e) {
            return 0;
        }
    }

    public static String getVersionName(Context context) {
        // A null name is never treated as loaded: the method returns "" and queries again on the
        // next call. On failure it returns the field as it stands, which is null if no lookup has
        // succeeded.
        if (versionName != null) {
            return versionName;
        }
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            return versionName != null && versionName.length() > 0 ? versionName : "";
        } catch (Exception e) {
            return versionName;
        }
    }

}
