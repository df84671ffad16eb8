package com.dordeno.jallarix.ads.listener;

import com.dordeno.jallarix.ads.entity.AdPositionInfoParam;

/**
 * Banner-style view ad events.
 */
public interface ViewAdsListener extends BaseAdListener {
    void onAdClicked(AdPositionInfoParam infoParam);
}
