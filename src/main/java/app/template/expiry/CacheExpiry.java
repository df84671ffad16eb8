/*
 * Tracks per-key update times in KeyValueStore and treats an entry as expired once 90 minutes have
 * passed since its last markUpdated.
 */
package app.template.expiry;

import app.storage3.KeyValueStore;

public class CacheExpiry {
    /**
     * 90 × 60 × 1000 = 5,400,000 ms.
     */
    static final long EXPIRE_INTERVAL = 90 * 60L * 1000L;

    public static String buildKey(String modelKey, String type, String field, String otherInfo) {
        return  modelKey + type + field + otherInfo;
    }

    public static String buildIndexedKey(String modelKey, String type, String field, String otherInfo, int index) {
        // The index is appended in decimal, so index 3 adds "3" to the end of the plain key.
        return  modelKey + type + field + otherInfo + index;
    }

    public static boolean isExpired(String cacheKey) {
        // A key that was never marked reads 0, so the interval equals the current epoch time and
        // the result is true.
        long time = KeyValueStore.getLong(cacheKey, 0L);
        long interval = System.currentTimeMillis() - time;
        return  interval >= EXPIRE_INTERVAL;
    }

    public static long getAge(String cacheKey) {
        // A key that was never marked returns the current epoch time in milliseconds.
        long time = KeyValueStore.getLong(cacheKey, 0L);
        return  System.currentTimeMillis() - time;
    }

    public static void markUpdated(String cacheKey) {
        KeyValueStore.putLong(cacheKey, System.currentTimeMillis());
    }
}
