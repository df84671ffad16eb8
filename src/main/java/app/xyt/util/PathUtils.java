/*
 * Static helpers for path and id strings. They give the parent directory of a path and the
 * installed app's version code. They also convert between a long id and a 0x-prefixed,
 * zero-padded, 16-digit uppercase hex string.
 */
package app.xyt.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.io.File;
import java.util.Locale;

public class PathUtils {

    public static String getParentDir(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return "";
        }
        // Example: "/a/b/c.txt" gives "/a/b"; a path with no separator gives an empty string.
        int index = filePath.lastIndexOf(File.separator);
        if (index == -1) {
            return "";
        }

        return filePath.substring(0, index);
    }

    public static long getVersionCode(Context context) {
        int versionCode;
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            versionCode = info.versionCode;
        } catch (Exception e) {
            // Any failure, including a missing package, gives -1.
            return -1;
        }
        return versionCode;
    }

    public static long parseHexId(String strValue) {
        if (TextUtils.isEmpty(strValue)) {
            return -1;
        }

        long retValue;
        // Only a lowercase "0x" prefix is stripped. Invalid hex, or a value above the signed long
        // range, gives -1.
        if (strValue.startsWith("0x")) {
            strValue = strValue.substring(2);
        }
        try {
            retValue = Long.parseLong(strValue, 16);
        } catch (NumberFormatException e) {
            retValue = -1;
            e.printStackTrace();
        }
        return retValue;
    }

    public static String formatHexId(long ttid){
        // Zero and negative ids give null, so the -1 from parseHexId never formats back.
        if (ttid<=0){
            return null;
        }
        StringBuilder hexIdBuilder = new StringBuilder(Long.toHexString(ttid).toUpperCase(Locale.US));
        int strLen = hexIdBuilder.length();
        // strLen is fixed before the loop because each insert grows the builder. Example: 255
        // gives "FF", padded to fourteen zeros plus "FF", then prefixed with "0x".
        for (int i = 0; i < 16 - strLen; i++) {
            hexIdBuilder.insert(0, "0");
        }
        hexIdBuilder.insert(0, "0x");
        return hexIdBuilder.toString();
    }
}
