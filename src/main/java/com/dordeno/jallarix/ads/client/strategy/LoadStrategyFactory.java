/*
 * Chooses and caches one ad load strategy per ad position. provideLoadStrategy returns the cached
 * instance while its soft reference still holds it; otherwise it builds one from the position's
 * configured strategy code and caches that. removeAdLoadStrategy drops the entry, so the next call
 * for that position builds a fresh strategy.
 */
package com.dordeno.jallarix.ads.client.strategy;

import android.util.SparseArray;

import com.dordeno.jallarix.ads.AdParamMgr;
import com.dordeno.jallarix.ads.ads.BaseAds;
import com.dordeno.jallarix.ads.listener.BaseAdListener;

import java.lang.ref.SoftReference;

public class LoadStrategyFactory {

    /**
     * Keyed by position. The soft references let the runtime reclaim idle strategies under memory
     * pressure, and provideLoadStrategy then rebuilds them on demand.
     */
    public static SparseArray<SoftReference<AdLoadStrategy>> strategyCache = new SparseArray<>();

    public static <T extends BaseAds<U>, U extends BaseAdListener> AdLoadStrategy<T, U> provideLoadStrategy(int position) {
        SoftReference<AdLoadStrategy> ref = strategyCache.get(position);
        AdLoadStrategy cached = ref != null ? ref.get() : null;
        if (cached != null) {
            return cached;
        }

        AdLoadStrategy strategy;

        // Code 0 selects together-load-order-show and 2 selects together-load-wait-show. Any other
        // value, including 1, falls back to OrderLoadStrategy.
        switch (AdParamMgr.getLoadStrategy(position)) {
            case 0:
                strategy = new TogetherLoadOrderShowStrategy<T, U>();
                break;
            case 2:
                strategy = new TogetherLoadWaitShowStrategy<T, U>();
                break;
            default:
                strategy = new OrderLoadStrategy<T, U>();
                break;
        }
        strategyCache.put(position, new SoftReference<AdLoadStrategy>(strategy));
        return strategy;
    }

    public static void removeAdLoadStrategy(int position){
        SoftReference<AdLoadStrategy> ref = strategyCache.get(position);
        if (ref != null && ref.get() != null) {
            ref.clear();
        }
        strategyCache.remove(position);
    }
}
