package util;

import android.content.Context;

import common.util.DpUtil;

public class DisplayUtils {

    /**
     * The context is ignored; DpUtil does the conversion.
     */
    @Deprecated
    public static float dpToPx(Context context, float dp) {
        return DpUtil.dpToPx(dp);
    }

    /**
     * Reads the given context's current display metrics.
     */
    public static synchronized int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

}
