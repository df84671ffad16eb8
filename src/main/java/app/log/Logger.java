/*
 * Filters log calls against a shared level bitmask and splits messages longer than 3800 characters
 * into pieces that are handed one by one to printLine. logWarn, logInfo and logError each test
 * their own bit before calling printChunked.
 */
package app.log;

import android.text.TextUtils;

public class Logger {


    /**
     * Bitmask of enabled levels, volatile so a change made on one thread reaches the others. For
     * example, setting it to 0x18 (ERROR|WARN) turns off logInfo.
     */
    public static volatile int level = Level.ALL;

    public static void logWarn(String log) {
        if ((level & Level.WARN) != 0) {
            printChunked(Level.WARN, log);
        }
    }

    public static void logInfo(String log) {
        if ((level & Level.INFO) != 0) {
            printChunked(Level.INFO, log);
        }
    }

    public static void printChunked(int level, final String message) {
        if (!TextUtils.isEmpty(message) && message.length() > 3800) {
            // Example: 8000 characters gives 8000/3800+1 = 3 pieces, [0,3800), [3800,7600) and
            // [7600,8000), with arrows marking where a piece continues; the parameter level
            // shadows the field.
            int chunkCount = message.length() / 3800 + 1;

            for (int i = 0; i < chunkCount; ++i) {
                if (i == chunkCount - 1) {
                    printLine(level, " O(>_<)o <--- " + message.substring(i * 3800));
                } else if (i == 0) {
                    printLine(level, message.substring(0, (i + 1) * 3800) + " ---> o(>_<)O ");
                } else {
                    printLine(level, " O(>_<)o <--- " + message.substring(i * 3800, (i + 1) * 3800) + " ---> o(>_<)O ");
                }
            }
        } else {
            printLine(level, message);
        }

    }

    public static void printLine(int level, String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }

    }

    public static void logError(String log) {
        if ((level & Level.ERROR) != 0) {
            printChunked(Level.ERROR, log);
        }
    }

    private static class Level {
        public static final int ERROR = 0x10;
        public static final int WARN = 0x08;
        public static final int INFO = 0x01;

        public static final int ALL = 0x1F;
    }
}
