package com.dordeno.jallarix.ads;

import com.dordeno.jallarix.ads.client.strategy.LoadStrategyFactory;
import com.dordeno.jallarix.ads.entity.AdServerParam;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The ad config per display position. A position missing from the config has ad type -1, no
 * providers and no limits, so nothing is loaded or shown for it.
 */
public final class AdParamMgr {
    private static volatile Map<Integer, AdServerParam> params = Collections.emptyMap();

    private AdParamMgr() {}

    /**
     * Turns one item of the app's config list into a position's params; null skips the item.
     */
    public interface DataAdapter {
        AdServerParam onDataConvert(Object data);
    }

    /**
     * Replaces the whole config with the converted list. The load strategies built for the old
     * config are dropped.
     */
    public static <T> void updateConfig(List<T> list, DataAdapter adapter) {
        Map<Integer, AdServerParam> next = new HashMap<>();
        if (list != null) {
            for (T item : list) {
                AdServerParam param = adapter.onDataConvert(item);
                if (param != null) {
                    next.put(param.position, param);
                }
            }
        }
        Map<Integer, AdServerParam> old = params;
        params = next;
        for (Integer position : old.keySet()) {
            LoadStrategyFactory.removeAdLoadStrategy(position);
        }
    }

    public static int getAdType(int position) {
        AdServerParam param = params.get(position);
        return param != null ? param.adType : -1;
    }

    public static List<Integer> getProviderList(int position) {
        AdServerParam param = params.get(position);
        return param != null ? param.providerList : Collections.<Integer>emptyList();
    }

    /** Hours after the first launch before the position may show. */
    public static long getActivationTime(int position) {
        AdServerParam param = params.get(position);
        return param != null ? param.activationtime : 0;
    }

    public static int getLimitDisCount(int position) {
        AdServerParam param = params.get(position);
        return param != null ? param.limitDisCount : 0;
    }

    public static int getLimitCloseCount(int position) {
        AdServerParam param = params.get(position);
        return param != null ? param.limitCloseCount : 0;
    }

    public static int getLimitTriggerInterval(int position) {
        AdServerParam param = params.get(position);
        return param != null ? param.limitTriggerInterval : 0;
    }

    /** 0 loads all providers and shows in order, 2 loads all and waits, others load one by one. */
    public static int getLoadStrategy(int position) {
        AdServerParam param = params.get(position);
        return param != null ? param.loadStrategy : 1;
    }
}
