/*
 * Holds at most one ad view per ad flag and records the time each view is stored in
 * VivaAdCacheSetting under a prefixed key. getAdView and isEmpty count an entry as usable only
 * while that recorded time is less than thirty minutes old. Both lookups pass the current time as
 * the default value. A view that is handed out, or that is dropped by release, is first detached
 * from its parent ViewGroup so it can be added to another layout.
 */
package com.dordeno.jallarix.ads.cache;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.dordeno.jallarix.ads.utils.VivaAdCacheSetting;
import com.dordeno.jallarix.ads.utils.VivaAdLog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class AdViewCacheImpl implements ICache {
    public Map<String, View> views;

    public AdViewCacheImpl() {
        views = new HashMap<>();
    }

    /**
     * An Android view can have only one parent, so it is removed from its current ViewGroup before
     * reuse. Null views and parents that are not ViewGroups are left as they are.
     */
    public final void detachView(View view) {
        if (view == null)
            return;
        ViewParent vp = view.getParent();
        if (vp instanceof ViewGroup) {
            ((ViewGroup) vp).removeView(view);
        }
    }

    public void cacheView(String adFlag, View view) {
        // Storing under a flag that already exists replaces the old view and restarts its
        // thirty-minute window.
        VivaAdCacheSetting.getInstance().setTimeStr("key_view_cache_prefix" + adFlag, String.valueOf(System.currentTimeMillis()));
        views.put(adFlag, view);
    }

    public View getAdView(String adFlag) {
        String timeStr = VivaAdCacheSetting.getInstance().getTimeStr("key_view_cache_prefix" + adFlag, String.valueOf(System.currentTimeMillis()));
        View view = null;
        try {
            // A stored value that is not a number throws here; the exception is logged and null is
            // returned.
            long lastTime = Long.parseLong(timeStr);
            long age = System.currentTimeMillis() - lastTime;
            // cached views expire after 30 minutes
            if (age < 30 * 60 * 1000L) {
                // The view stays in the map after it is returned, so another call inside the
                // window gets the same view again.
                view = views.get(adFlag);
                detachView(view);
            }
        } catch (Exception e) {
            VivaAdLog.e(e.getMessage());
        }
        return view;
    }

    @Override
    public boolean isEmpty(String key) {
        // This applies the same expiry rule as getAdView, but leaves the cached view attached to its parent.
        String timeStr = VivaAdCacheSetting.getInstance().getTimeStr("key_view_cache_prefix" + key, String.valueOf(System.currentTimeMillis()));
        try {
            long age = System.currentTimeMillis() - Long.parseLong(timeStr);
            // Example: a view stored 10 minutes ago gives an age of 600000 ms, which is below
            // 1800000, so the result is false (not empty).
            return !(age < 30 * 60 * 1000L && views.get(key) != null);
        } catch (Exception e) {
            VivaAdLog.e(e.getMessage());
            return true;
        }
    }

    @Override
    public void release() {
        if (views != null) {
            if (!views.isEmpty()) {
                // Each view is detached before the map is cleared, so no cached view stays
                // attached to a layout.
                Iterator<View> iterator = views.values().iterator();
                while (iterator.hasNext()) {
                    View view = iterator.next();
                    detachView(view);
                }
                views.clear();
            }
        }
    }
}
