package com.dordeno.jallarix.ads.cache;

import java.util.List;

/**
 * Cache for reward-type (encourage) native ads: ads are handed out in the order they loaded, the
 * oldest first, instead of at random.
 */
public class EncourageAdCacheImpl<E> extends AdCacheImpl<E> {

    @Override
    public E getCachedAd(String key) {
        List<E> list = getCachedAdList(key);
        return list.isEmpty() ? null : list.remove(0);
    }
}
