/*
 * Both permission checks follow the same order: below Android 6.0 they report granted, then
 * PermissionHelper.isGranted is consulted, and only if it returns false does the platform check
 * decide.
 */
package app.permission2;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class PermissionChecker {

    /**
     * 检查当前app在当前版本条件下，悬浮框权限是否被赋予
     *
     * @return 如果 <code>true</code>，有悬浮框权限，否则，<code>false</code>。
     */
    public static boolean canDrawOverlays(Context ctx) {
        //6.0以下一定有悬浮框权限的
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        if (PermissionHelper.isGranted(ctx)) {
            return true;
        } else {
            // Settings.canDrawOverlays was added in 6.0 and is reached only at or above that
            // level.
            return Settings.canDrawOverlays(ctx);
        }
    }

    /**
     * 考虑版本，检查设备当前上下文，是否有权限修改设备的设置项
     *
     * @return 如果 <code>true</code>，有权限，否则，<code>false</code>。
     */
    public static boolean canWriteSettings(Context context) {
        //考虑版本：6.0以下一定有修改设置的权限：
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        // Settings.System.canWrite is likewise reached only on 6.0 or later, where that API
        // exists.
        if (PermissionHelper.isGranted(context)) {
            return true;
        } else {
            //检查设置项权限：
            return android.provider.Settings.System.canWrite(context);
        }
    }

}
