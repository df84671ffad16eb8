/*
 * Tag-prefixed logging gated by debugEnabled, which starts from _QuHttpCoreSingleton.DEBUG and can
 * be reassigned; both methods return immediately when it is false.
 */
package app.log2;

import com.dordeno.mobile.platform.httpcore._QuHttpCoreSingleton;

public class Logger {
    public static boolean debugEnabled = _QuHttpCoreSingleton.DEBUG;

    public static void log(String tag, String msg) {
        if (!debugEnabled) return;
        String logStr = "【" + tag + "】" + msg;
    }

    public static void logError(String tag, String msg, Throwable throwable) {
        if (!debugEnabled) return;
        String logStr = "【" + tag + "】" + msg;
    }
}
