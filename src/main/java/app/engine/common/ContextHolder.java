package app.engine.common;

import android.app.ActivityManager;
import android.content.Context;

import app.util2.AppUtils;

/**
 * The application context for editor code that has none at hand, and what the device allows.
 */
public class ContextHolder {
    public static Context getContext() {
        return AppUtils.getApplication();
    }

    /** Low-memory devices preview at the middle size rather than the default one. */
    public static boolean isMidSizeEnabled() {
        ActivityManager am = (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
        return am != null && am.isLowRamDevice();
    }
}
