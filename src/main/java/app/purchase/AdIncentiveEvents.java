/*
 * Records ad-incentive enter and click events, attaching a ttid, name and type that callers store
 * beforehand through the setters. Those values live in static fields shared by every caller and
 * stay until they are overwritten, so they must be set before tracking, and later events reuse
 * them.
 */
package app.purchase;

import app.analytics2.EventLogger;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public final class AdIncentiveEvents {
    public static final AdIncentiveEvents INSTANCE = new AdIncentiveEvents();
    public static String name;
    public static String ttid;
    public static String type;

    public final void trackEnter(boolean isEdit) {
        // Only non-null stored values become pairs, so an unset ttid, name or type is left out of
        // the event rather than sent empty; "from" is always added, "edit" when isEdit is true and
        // "material" otherwise.
        List<Pair<String, String>> extra = new ArrayList<>();
        String currentTtid = ttid;
        if (currentTtid != null) {
            extra.add(new Pair<>("ttid", currentTtid));
        }
        String currentName = name;
        if (currentName != null) {
            extra.add(new Pair<>("name", currentName));
        }
        String currentType = type;
        if (currentType != null) {
            extra.add(new Pair<>("type", currentType));
        }
        extra.add(new Pair<>("from", isEdit ? "edit" : "material"));
        EventLogger.logEvent("Ad_Incentive_Enter", extra);
    }

    public final void trackClick(String choose, boolean isEdit) {
        Intrinsics.checkNotNullParameter(choose, "choose");
        List<Pair<String, String>> extra = new ArrayList<>();
        String currentTtid = ttid;
        if (currentTtid != null) {
            extra.add(new Pair<>("ttid", currentTtid));
        }
        String currentName = name;
        if (currentName != null) {
            extra.add(new Pair<>("name", currentName));
        }
        String currentType = type;
        if (currentType != null) {
            extra.add(new Pair<>("type", currentType));
        }
        // The caller's choice follows the stored fields in the list, though that order is lost
        // once EventLogger puts the pairs into a map.
        extra.add(new Pair<>("choose", choose));
        extra.add(new Pair<>("from", isEdit ? "edit" : "material"));
        EventLogger.logEvent("Ad_Incentive_Click", extra);
    }

    public final void setTtid(String ttid) {
        AdIncentiveEvents.ttid = ttid;
    }

    public final void setName(String name) {
        AdIncentiveEvents.name = name;
    }

    public final void setType(String type) {
        AdIncentiveEvents.type = type;
    }
}
