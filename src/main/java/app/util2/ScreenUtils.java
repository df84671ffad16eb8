/*
 * Converts dp to pixels and reads the screen size, the status bar height and colors from the
 * Application held by AppHolder. Screen width and height are captured once, when the class loads.
 * The Application must therefore be set before first use, and later changes such as rotation are
 * not reflected.
 */
package app.util2;

import android.content.res.Resources;

import androidx.core.content.ContextCompat;

public final class ScreenUtils {

    public static final int screenWidth;
    public static final int screenHeight;

    public static final float dpToPixels(float dp) {
        float density = AppUtils.getApplication().getResources().getDisplayMetrics().density;
        // Adding 0.5 makes the int cast in dpToPx round to nearest: 3dp at density 1.5 gives 4.5 +
        // 0.5 = 5.0, which becomes 5.
        return dp * density + 0.5F;
    }

    public static final int dpToPxInt(int dp) {
        return dpToPx(dp);
    }

    public static final int dpToPx(float dp) {
        return (int) dpToPixels(dp);
    }

    public static final int getScreenHeight() {
        return screenHeight;
    }

    public static final int getScreenWidth() {
        return ScreenUtils.screenWidth;
    }

    public static final int getStatusBarHeight() {
        int height = 0;
        try {
            Resources appResources = AppUtils.getApplication().getResources();
            // Looks up the platform's status_bar_height dimension; a failed lookup throws into the
            // catch, and the height stays 0.
            int resId = appResources.getIdentifier("status_bar_height", "dimen", "android");
            height = appResources.getDimensionPixelSize(resId);
        } catch (Exception e) {
            // falls back to 0
        }

        return height;
    }

    public static final int getColorCompat(int colorRes) {
        return ContextCompat.getColor(AppUtils.getApplication(), colorRes);
    }

    static {
        Resources resources = AppUtils.getApplication().getResources();
        screenWidth = resources.getDisplayMetrics().widthPixels;
        resources = AppUtils.getApplication().getResources();
        screenHeight = resources.getDisplayMetrics().heightPixels;
    }
}
