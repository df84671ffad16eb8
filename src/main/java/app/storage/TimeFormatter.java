package app.storage;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Times of stored projects: read from their stored text, shown to the user. */
public final class TimeFormatter {

    private TimeFormatter() {
    }

    /** The time in millis that text gives in the pattern it was stored in; 0 when it gives none. */
    public static long formatDate(String text, String pattern) {
        if (text == null || text.isEmpty()) {
            return 0L;
        }
        try {
            Date date = new SimpleDateFormat(pattern, Locale.US).parse(text);
            return date == null ? 0L : date.getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }

    /** The time as the user reads it (e.g. 2024/05/01 14:05); empty for no time. */
    public static String toDisplayText(long millis) {
        if (millis <= 0L) {
            return "";
        }
        return new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault()).format(new Date(millis));
    }
}
