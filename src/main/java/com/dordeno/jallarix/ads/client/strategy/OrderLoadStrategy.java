package com.dordeno.jallarix.ads.client.strategy;

import android.util.SparseArray;
import android.util.SparseIntArray;

import com.dordeno.jallarix.ads.AdParamMgr;
import com.dordeno.jallarix.ads.ads.BaseAds;
import com.dordeno.jallarix.ads.entity.AdPositionInfoParam;
import com.dordeno.jallarix.ads.listener.BaseAdListener;
import com.dordeno.jallarix.ads.utils.VivaAdLog;

import java.util.List;

/**
 * Loads a position's providers one at a time in config order: the next one is asked only when the
 * one before failed. When none is left the round ends with status 12.
 */
public class OrderLoadStrategy<T extends BaseAds<U>, U extends BaseAdListener>
        extends AdLoadStrategy<T, U> {

    public final SparseIntArray nextIndex = new SparseIntArray();
    public final SparseArray<AdStrategyResultListener> listeners = new SparseArray<>();

    @Override
    public void handleAdsLoad(int position, AdStrategyResultListener listener) {
        isOverArray.put(position, false);
        nextIndex.put(position, 0);
        listeners.put(position, listener);
        loadNext(position);
    }

    public final void loadNext(int position) {
        List<Integer> providerConfig = AdParamMgr.getProviderList(position);
        AdStrategyResultListener listener = listeners.get(position);
        int index = nextIndex.get(position);
        while (index < providerConfig.size()) {
            T baseAds = adsCreator.provideAds(position, providerConfig.get(index));
            index++;
            nextIndex.put(position, index);
            if (baseAds == null) {
                continue;
            }
            baseAds.loadAd();
            VivaAdLog.e("====order load ===" + position + "/" + baseAds.getAdFlag());
            boolean available = baseAds.isAdAvailable();
            if (available) {
                isOverArray.put(position, true);
            }
            if (listener != null) {
                listener.onStrategyHandle(available ? 3 : 0, baseAds.getAdFlag(), null);
            }
            return;
        }
        isOverArray.put(position, true);
        if (listener != null) {
            listener.onStrategyHandle(12, -1, "No_Need_Request");
        }
    }

    /**
     * A success ends the round; a failure moves on to the next provider.
     */
    @Override
    public void onAdLoaded(AdPositionInfoParam infoParam, boolean success, String flag) {
        if (infoParam == null || isOver(infoParam.position)) {
            return;
        }
        if (success) {
            isOverArray.put(infoParam.position, true);
        } else {
            loadNext(infoParam.position);
        }
    }
}
