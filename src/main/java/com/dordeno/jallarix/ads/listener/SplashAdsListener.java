package com.dordeno.jallarix.ads.listener;

import com.dordeno.jallarix.ads.entity.AdPositionInfoParam;

/**
 * Splash (app-open) ad events. onShowVideoAd tells whether a show call found an ad to show.
 */
public interface SplashAdsListener extends BaseAdListener {
    void onAdDisplay(AdPositionInfoParam infoParam);

    void onAdDismiss(AdPositionInfoParam infoParam);

    void onShowVideoAd(AdPositionInfoParam infoParam, boolean isShow);
}
