/*
 * Keeps lists of cached ads grouped by a string key. The first time a key is used, an empty list
 * is created and stored, so lookups and emptiness checks also add the key to the map. getCachedAd
 * removes the ad it returns, so each cached ad is handed out once; release empties every list and
 * then the map.
 */
package com.dordeno.jallarix.ads.cache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AdCacheImpl<E> implements AdCache<E> {

    public Map<String, List<E>> cachedAdLists = new HashMap<>();

    @Override
    public void cacheAd(String key, E ad) {
        getCachedAdList(key).add(ad);
    }

    @Override
    public E getCachedAd(String key) {
        List<E> list = getCachedAdList(key);
        int size = list.size();
        E ad = null;
        if (size > 0) {
            // take a random cached ad out of the list
            int pos = (int) (Math.random() * size);
            ad = list.get(pos);
            list.remove(pos);
        }
        return ad;
    }


    /**
     * Returns the list object held in the map itself, so adding to or removing from it changes the
     * cache directly.
     */
    public List<E> getCachedAdList(String key) {
        List<E> list = cachedAdLists.get(key);
        if (list == null) {
            list = new ArrayList<>();
            cachedAdLists.put(key, list);
        }
        return list;
    }


    @Override
    public boolean isEmpty(String key) {
        return getCachedAdList(key).size() < 1;
    }

    @Override
    public void release() {
        Iterator<String> iterator = cachedAdLists.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            List<E> list = cachedAdLists.get(key);
            if (list != null) {
                list.clear();
            }
        }
        cachedAdLists.clear();
    }
}
