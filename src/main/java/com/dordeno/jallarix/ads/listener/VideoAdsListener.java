package com.dordeno.jallarix.ads.listener;

import com.dordeno.jallarix.ads.entity.AdPositionInfoParam;

/**
 * Rewarded video events. onShowVideoAd tells whether a show call found an ad to show.
 */
public interface VideoAdsListener extends BaseAdListener {
    void onVideoAdDisplay(AdPositionInfoParam infoParam);

    void onVideoAdDismiss(AdPositionInfoParam infoParam);

    void onShowVideoAd(AdPositionInfoParam infoParam, boolean isShow);
}
