/*
 * Holds a process-wide static flag, canOutputLog, that the logging methods consult; it stays false
 * until setCanOutputLog(true) is called.
 */
package com.dordeno.jallarix.ads.utils;

public final class VivaAdLog {

    public static boolean canOutputLog;

    public static boolean isCanOutputLog() {
        return canOutputLog;
    }

    public static void setCanOutputLog(boolean canOutputLog) {
        VivaAdLog.canOutputLog = canOutputLog;
    }

    public static void e(String info) {
        isCanOutputLog();
    }

    public static void d(String info) {
        isCanOutputLog();
    }

    public static void d(String tag, String info) {
        if (isCanOutputLog()) {
            String logInfo = "" + info;
        }
    }
}
