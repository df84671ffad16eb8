package app.permission2;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;
import android.os.Build;

/**
 * Reads the overlay grant from app ops, which is up to date at once after the user allows it in
 * settings (Settings.canDrawOverlays can lag behind on some releases).
 */
public final class PermissionHelper {

    private PermissionHelper() {
    }

    public static boolean isGranted(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        AppOpsManager ops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        if (ops == null) {
            return false;
        }
        try {
            int mode = ops.checkOpNoThrow(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Process.myUid(), context.getPackageName());
            return mode == AppOpsManager.MODE_ALLOWED;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
