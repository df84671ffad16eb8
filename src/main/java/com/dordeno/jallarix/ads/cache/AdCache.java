package com.dordeno.jallarix.ads.cache;

/**
 * Loaded ads kept per key until they are taken.
 */
public interface AdCache<E> extends ICache {
    void cacheAd(String key, E ad);

    /** Takes one ad out of the cache, or null if the key has none. */
    E getCachedAd(String key);
}
