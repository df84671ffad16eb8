package app.util2;

public final class TimeUtils {

    public static final String formatDuration(long $this$formatDuration) {
        long second = $this$formatDuration / 1000L;
        StringBuilder result = new StringBuilder();
        if (second < 10) {
            result.append(0);
        }
        result.append(second);
        result.append(":00");
        return result.toString();
    }

}
