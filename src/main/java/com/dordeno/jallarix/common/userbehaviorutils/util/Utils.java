/*
 * Reads details of the current package from PackageManager, swallows lookup failures and falls
 * back to defaults. getAppVersion yields the version name or "0", and getMetaDataValue yields a
 * manifest meta-data entry as text or the caller's default.
 */
package com.dordeno.jallarix.common.userbehaviorutils.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class Utils {





    public static String getAppVersion(Context context) {
        String versionName = "0";
        try {
            versionName = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionName;
            // A null or empty version name is reported as "0", the same as a failed lookup.
            if (versionName != null && versionName.length() > 0) {
                return versionName;
            } else {
                return "0";
            }
        } catch (Exception e) {

        }
        // Reached only when the lookup throws before versionName is reassigned, so this still
        // returns "0".
        return versionName;
    }


    public static String getMetaDataValue(Context context, String key, String defaultValue) {
        String value = null;
        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo applicationInfo;
        try {
            applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo != null && applicationInfo.metaData != null) {
                Object value_obj = applicationInfo.metaData.get(key);
                if (value_obj != null) {
                    // String.valueOf turns non-string meta-data into text, e.g. an integer 5
                    // becomes "5"; a missing key leaves value null so the default applies.
                    value = String.valueOf(value_obj);
                }
            }
        } catch (Exception e) {
        }
        if (null == value) {
            value = defaultValue;
        }
        return value;
    }
}
