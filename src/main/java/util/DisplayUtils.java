/*
 * Static display helpers: dp-to-pixel conversion passed to DensityUtils, and screen width from the
 * context's display metrics.
 */
package util;

import android.content.Context;

import app.util.DensityUtils;

public class DisplayUtils {

    /**
     * The context is ignored; DensityUtils does the conversion.
     */
    @Deprecated
    public static float dpToPx(Context context, float dp) {
        return DensityUtils.dpToPx(dp);
    }

    public static synchronized int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

}
