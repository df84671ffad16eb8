package com.dordeno.jallarix.ads.listener;

import com.dordeno.jallarix.ads.entity.AdPositionInfoParam;

/**
 * Interstitial ad events.
 */
public interface InterstitialAdsListener extends BaseAdListener {
    void onAdDisplay(AdPositionInfoParam infoParam);

    void onAdDismiss(AdPositionInfoParam infoParam);

    void onAdClicked(AdPositionInfoParam infoParam);
}
