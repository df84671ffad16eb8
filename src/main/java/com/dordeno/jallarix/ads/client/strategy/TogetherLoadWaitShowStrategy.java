/*
 * Runs the same all-providers loading pass as the order-show strategy, but also keeps a
 * NativeLoadStrategyHelper per position. The helper is told a new request begins before any
 * provider is asked to load. Helpers are created lazily and reused across rounds. Each time one is
 * fetched, its listener is replaced with the creator's current app listener.
 */
package com.dordeno.jallarix.ads.client.strategy;

import android.util.SparseArray;

import com.dordeno.jallarix.ads.AdParamMgr;
import com.dordeno.jallarix.ads.ads.BaseAds;
import com.dordeno.jallarix.ads.entity.AdPositionInfoParam;
import com.dordeno.jallarix.ads.listener.BaseAdListener;
import com.dordeno.jallarix.ads.utils.VivaAdLog;

import java.util.List;

public class TogetherLoadWaitShowStrategy<T extends BaseAds<U>, U extends BaseAdListener>
        extends AdLoadStrategy<T, U> {

    /**
     * One helper per position, kept for the life of this strategy instance; nothing here removes
     * entries.
     */
    public final SparseArray<NativeLoadStrategyHelper> helpers = new SparseArray<>();

    /**
     * On first use for a position, this creates the helper with the app listener; on later uses,
     * it reuses the stored helper.
     */
    public final NativeLoadStrategyHelper getHelper(int position) {
        NativeLoadStrategyHelper helper = this.helpers.get(position);
        if (helper == null) {
            helper = new NativeLoadStrategyHelper(position, this.adsCreator.provideAppListener());
            this.helpers.put(position, helper);
        } else {
            // update the listener to the helper
            helper.setViewAdsListener(this.adsCreator.provideAppListener());
        }
        return helper;
    }

    @Override
    public void handleAdsLoad(int position, final AdStrategyResultListener listener) {
        // Runs before the loop, so the helper is set up for this round before any provider starts
        // loading.
        getHelper(position).initNewRequest();
        List<Integer> providerConfig = AdParamMgr.getProviderList(position);
        T baseAds;
        int status;
        for (Integer providerOrder : providerConfig) {
            baseAds = adsCreator.provideAds(position, providerOrder);
            // Providers the creator cannot build are skipped without a report to the listener.
            if(baseAds == null){
                continue;
            }
            baseAds.loadAd();
            VivaAdLog.e("====load === " + position + "/" + baseAds.getAdFlag());
            // Status is 3 when the ad is available right after loadAd, otherwise 0.
            status = baseAds.isAdAvailable() ? 3 : 0;
            if (listener != null) {
                listener.onStrategyHandle(status, baseAds.getAdFlag(), null);
            }
        }
    }

    /**
     * Load results are not acted on in this strategy.
     */
    @Override
    public void onAdLoaded(AdPositionInfoParam infoParam, boolean success, String flag) {

    }
}
