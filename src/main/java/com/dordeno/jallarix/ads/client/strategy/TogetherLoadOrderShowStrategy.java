/*
 * Starts loading every provider configured for a position in one pass, in provider-list order.
 * Each provider's availability is reported to the result listener right after its load call, and
 * the later onAdLoaded callback is ignored.
 */
package com.dordeno.jallarix.ads.client.strategy;

import com.dordeno.jallarix.ads.AdParamMgr;
import com.dordeno.jallarix.ads.ads.BaseAds;
import com.dordeno.jallarix.ads.entity.AdPositionInfoParam;
import com.dordeno.jallarix.ads.listener.BaseAdListener;
import com.dordeno.jallarix.ads.utils.VivaAdLog;

import java.util.List;

public class TogetherLoadOrderShowStrategy<T extends BaseAds<U>, U extends BaseAdListener>
        extends AdLoadStrategy<T, U> {

    @Override
    public void handleAdsLoad(int position, AdStrategyResultListener listener) {
        // Resets the inherited per-position flag to false before the new round of loads begins.
        isOverArray.put(position, false);
        List<Integer> providerConfig = AdParamMgr.getProviderList(position);
        T baseAds;
        int status;
        for (Integer providerOrder : providerConfig) {
            baseAds = adsCreator.provideAds(position, providerOrder);
            // A provider the creator cannot build is skipped, and the listener hears nothing about
            // it.
            if(baseAds == null){
                continue;
            }
            baseAds.loadAd();
            VivaAdLog.e("====load ===" + position + "/" + baseAds.getAdFlag());
            // Availability is checked immediately after loadAd, giving 3 when an ad is ready and 0
            // otherwise; a provider that already holds an ad reports 3 at once.
            status = baseAds.isAdAvailable() ? 3 : 0;
            if (listener != null) {
                listener.onStrategyHandle(status, baseAds.getAdFlag(), null);
            }
        }
    }

    @Override
    public void onAdLoaded(AdPositionInfoParam infoParam, boolean success, String flag) {
    }
}
