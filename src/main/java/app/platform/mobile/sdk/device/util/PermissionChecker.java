/*
 * Decides whether the app still holds external-storage read and write access. It checks runtime
 * grants and app-ops only when both the app's target SDK and the device are Android 6.0 (M) or
 * newer.
 */
package app.platform.mobile.sdk.device.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

public class PermissionChecker {

    public static boolean isTargetBelowM(Context context) {
        if (context == null) {
            return true;
        }

        int apiLevel = 0;
        try {
            // If the package lookup fails, apiLevel stays 0 and the method reports below M.
            ApplicationInfo appInfo = context.getPackageManager().
                    getApplicationInfo(context.getPackageName(), 0);
            if (appInfo != null) {
                apiLevel = appInfo.targetSdkVersion;
            }
        } catch (Exception e) {

        }

        // Example: a targetSdkVersion of 22 returns true, while 23 (M) or higher returns false.
        if (apiLevel >= Build.VERSION_CODES.M) {
            return false;
        }
        // 6.0 以下默认允许
        return true;
    }

    /**
     * Check external storage permission boolean.
     *
     * @param context the context
     * @return the boolean
     */
    public static boolean hasStoragePermissions(Context context) {
        //1.检测运行时权限
        final String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        // Below M on either side the loop is skipped, access is assumed, and the method returns
        // true.
        if (!isTargetBelowM(context) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions) {

                if (androidx.core.content.ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED) {
                    return false;
                }

                // Each permission must pass the runtime check and, when it maps to an app-op, the
                // app-op check as well; the first failure returns false.
                String op = androidx.core.app.AppOpsManagerCompat.permissionToOp(permission);
                if (!TextUtils.isEmpty(op)) {
                    int result = androidx.core.app.AppOpsManagerCompat.noteProxyOpNoThrow(context, op, context.getPackageName());
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        return false;
                    }
                }
            }
        }
        return true;
    }
}
