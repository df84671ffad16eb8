/*
 * Static logging hooks with a global DEBUG switch; log returns at once for null or empty messages.
 */
package app.download.util;

import android.text.TextUtils;

public class LogUtil2 {

    public static boolean DEBUG;

    public static void log(String msg) {
        if (TextUtils.isEmpty(msg)) return;
        boolean debug = DEBUG;
    }

    public static void logError(Throwable throwable) {
    }
}
