/*
 * Flattens key/value pairs into a map and sends it as one key-value event through
 * UserBehaviorLog.onKVEvent, and no failure reaches the caller. The list form and the varargs form
 * differ only in how the pairs arrive.
 */
package app.analytics2;

import com.dordeno.jallarix.common.UserBehaviorLog;

import app.debug.DebugFlags;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

import kotlin.Pair;

public final class EventLogger {
    public static final void logEvent(String key, List<Pair<String, String>> list) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(list, "list");
        try {
            HashMap<String, String> eventLog = new HashMap<>();
            for (Pair<String, String> pair : list) {
                // A repeated key keeps the later value, so ("a","1") then ("a","2") sends a=2, and
                // the HashMap does not keep the order of the pairs.
                eventLog.put(pair.getFirst(), pair.getSecond());
            }
            UserBehaviorLog.onKVEvent(key, eventLog);
        } catch (Exception e) {
            // Any exception from building or sending the event is swallowed here; its stack trace
            // is printed only when the debug flag is on.
            if (DebugFlags.instance.isDebug()) {
                e.printStackTrace();
            }
        }
    }

    public static final void logEventVarargs(String key, Pair<String, String>... pairs) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(pairs, "pairs");
        try {
            HashMap<String, String> eventLog = new HashMap<>();
            for (Pair<String, String> pair : pairs) {
                eventLog.put(pair.getFirst(), pair.getSecond());
            }
            UserBehaviorLog.onKVEvent(key, eventLog);
        } catch (Exception e) {
            if (DebugFlags.instance.isDebug()) {
                e.printStackTrace();
            }
        }
    }
}
