package ui.image;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/** Tells whether a context can still take an image load: its activity must be alive. */
public final class ContextChecker {

    private ContextChecker() {
    }

    public static boolean isInvalid(Context context) {
        if (context == null) {
            return true;
        }
        Context current = context;
        while (current instanceof ContextWrapper) {
            if (current instanceof Activity) {
                Activity activity = (Activity) current;
                return activity.isFinishing() || activity.isDestroyed();
            }
            current = ((ContextWrapper) current).getBaseContext();
        }
        return false;
    }
}
