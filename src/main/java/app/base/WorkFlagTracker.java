/*
 * Collects integer work flags in one static, insertion-ordered set and reports them as a single
 * comma-joined string. The string goes under the key "workFlags" to the UserBehaviorLog event
 * "AppInitUserBehaviorLog". Duplicate flags are dropped. Reporting leaves the set as it is, so a
 * later report repeats the earlier flags.
 */
package app.base;

import com.dordeno.jallarix.common.UserBehaviorLog;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class WorkFlagTracker {

    public final static WorkFlagTracker instance = new WorkFlagTracker();

    public static final Set<Integer> workFlags = new LinkedHashSet<>();

    public final void addWorkFlag(int flag) {
        workFlags.add(flag);
    }

    public final void reportWorkFlags() {
        HashMap<String, String> params = new HashMap<>();
        String value;
        // An empty set is reported as an empty string.
        if (workFlags == null || workFlags.isEmpty()) {
            value = "";
        } else {
            // join the flags with commas
            ArrayList<String> names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(workFlags, 10));
            for (Integer flag : workFlags) {
                names.add(String.valueOf(flag.intValue()));
            }
            Iterator<String> iterator = names.iterator();
            if (!iterator.hasNext()) {
                throw new UnsupportedOperationException("Empty collection can't be reduced.");
            }
            // Joins in insertion order. Adding 3, 1, 3 leaves the set [3, 1], which is reported as
            // "3,1".
            String joined = iterator.next();
            while (iterator.hasNext()) {
                joined = joined + "," + iterator.next();
            }
            value = joined;
        }
        params.put("workFlags", value);
        UserBehaviorLog.onKVEvent("AppInitUserBehaviorLog", params);
    }

}
