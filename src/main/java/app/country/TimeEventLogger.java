/*
 * Logs an analytics event carrying a "time" parameter, given as a string of milliseconds.
 * logDefault uses the current time instead when mask bit 0x2 is set.
 */
package app.country;

import app.analytics2.EventLogger;
import kotlin.Pair;

public final class TimeEventLogger {
    public static final TimeEventLogger instance = new TimeEventLogger();

    public static /* synthetic */ void logDefault(final TimeEventLogger instance, final String eventName, long time, final int mask, final Object o) {
        // For example, mask 2 replaces time with System.currentTimeMillis(), while mask 0 keeps
        // the time passed in.
        if ((mask & 0x2) != 0x0) {
            time = System.currentTimeMillis();
        }
        instance.log(eventName, time);
    }

    public final void log(final String eventName, final long time) {
        EventLogger.logEventVarargs(eventName, new Pair<String, String>("time", String.valueOf(time)));
    }
}
