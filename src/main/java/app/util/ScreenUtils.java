/*
 * Reads display height and, through reflection on a vendor utility class, the size of a screen
 * notch. Every reflection failure is swallowed and replaced by a default.
 */
package app.util;

import android.content.Context;
import android.util.DisplayMetrics;

import java.lang.reflect.Method;

public class ScreenUtils {

    public static DisplayMetrics getDisplayMetrics2(Context mContext) {
        return mContext.getResources().getDisplayMetrics();
    }

    public static int[] getHuaweiNotchSize(Context context) {
        // Stays {0, 0} when the class or method cannot be found or the call throws.
        int[] ret = new int[]{0, 0};
        try {
            ClassLoader cl = context.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("getNotchSize");
            ret = (int[]) get.invoke(HwNotchSizeUtil);
        } catch (Throwable e) {
        }
        return ret;
    }

    /**
     * Adds the notch height from index 1 to heightPixels; for example, 2240 plus an 80-pixel notch
     * gives 2320.
     */
    public static int getScreenHeightWithNotch(Context context) {
        int notchHeight = 0;
        if (hasHuaweiNotch(context)) {
            int[] notchSize = getHuaweiNotchSize(context);
            notchHeight = notchSize[1];
        }
        return getDisplayMetrics2(context).heightPixels + notchHeight;
    }

    public static boolean hasHuaweiNotch(Context context) {
        // Stays false when the vendor class is absent or the call fails.
        boolean ret = false;
        try {
            ClassLoader cl = context.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            ret = (boolean) get.invoke(HwNotchSizeUtil);
        } catch (Throwable e) {
        }
        return ret;
    }
}
