/*
 * Keeps time strings by key in an in-memory map, reached through a holder-class singleton. Values
 * last only as long as the process. The getter with a default treats both a missing key and an
 * empty string as absent.
 */
package com.dordeno.jallarix.ads.utils;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public final class VivaAdCacheSetting {

    public final Map<String, String> cache = new HashMap<>();

    /**
     * holder
     */
    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first loaded, which is the first getInstance call; JVM
         * class initialisation runs this once.
         */
        public static final VivaAdCacheSetting instance = new VivaAdCacheSetting();

        public static VivaAdCacheSetting get() {
            return instance;
        }
    }

    public static VivaAdCacheSetting getInstance() {
        return InstanceHolder.get();
    }

    public VivaAdCacheSetting() {

    }


    /**
     * A key stored as "" returns defaultValue, just like a key that was never set.
     */
    public String getTimeStr(String key, String defaultValue) {
        String result = getTimeStr(key);
        return TextUtils.isEmpty(result) ? defaultValue : result;
    }

    /**
     * Returns the previous value for the key, or null if there was none, as Map.put does.
     */
    public String setTimeStr(String key, String timeStr) {
        return cache.put(key, timeStr);
    }

    public String getTimeStr(String key) {
        return cache.get(key);
    }


}
