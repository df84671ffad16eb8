/*
 * Formats milliseconds as zero-padded minutes:seconds and drops any sub-second remainder, so
 * 125500 ms gives 125 s, which is "02:05"; minutes are not capped at 59.
 */
package app.util2;

public final class TimeUtils {

    public static final String formatDuration(long durationMs) {
        long totalSeconds = durationMs / 1000L;
        long minute = totalSeconds / 60L;
        long second = totalSeconds % 60L;
        StringBuilder result = new StringBuilder();
        if (minute < 10) {
            result.append(0);
        }
        result.append(minute);
        result.append(":");
        if (second < 10) {
            result.append(0);
        }
        result.append(second);
        return result.toString();
    }

}
