package app.util;

import android.content.res.Resources;

/** dp to pixel conversions by the system display density. */
public final class DensityUtils {

    private DensityUtils() {
    }

    private static float density() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    public static float dp(float dp) {
        return dp * density();
    }

    public static int dp(int dp) {
        return Math.round(dp * density());
    }

    public static int dpToPx(float dp) {
        return (int) (dp * density() + 0.5F);
    }

    public static int dpToPxInt(int dp) {
        return dpToPx((float) dp);
    }

    public static int dpIntToPx(int dp) {
        return dpToPx((float) dp);
    }
}
