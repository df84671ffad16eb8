package app.country;

import app.analytics2.EventLogger;
import kotlin.Pair;

public final class TimeEventLogger {
    public static final TimeEventLogger instance = new TimeEventLogger();

    /**
     * A mask with bit 0x2 set means no time was given; for example, mask 2 logs
     * System.currentTimeMillis().
     */
    public static /* synthetic */ void logDefault(final TimeEventLogger instance, final String str, long value, final int value2, final Object o) {
        if ((value2 & 0x2) != 0x0) {
            value = System.currentTimeMillis();
        }
        instance.log(str, value);
    }

    public final void log(final String s, final long n) {
        // The time is sent as a decimal string under the key "time".
        EventLogger.logEventVarargs(s, new Pair<String, String>("time", String.valueOf(n)));
    }
}
