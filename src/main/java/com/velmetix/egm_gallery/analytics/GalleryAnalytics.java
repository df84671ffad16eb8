package com.velmetix.egm_gallery.analytics;

import java.util.HashMap;

import com.dordeno.jallarix.common.UserBehaviorLog;

/** The gallery's analytics events. */
public final class GalleryAnalytics {

    private GalleryAnalytics() {
    }

    /** The gallery opened; from tells what for (create, add_video, quick_export ...). */
    public static void trackEvent2(String from) {
        HashMap<String, String> map = new HashMap<>();
        map.put("from", from);
        UserBehaviorLog.onKVEvent("Gallery_Page_Enter", map);
    }
}
