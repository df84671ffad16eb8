package com.dordeno.jallarix.ads.listener;

import com.dordeno.jallarix.ads.entity.AdCloseReason;
import com.dordeno.jallarix.ads.entity.AdPositionInfoParam;

import java.util.List;

/**
 * Native ad events: a click, the close button with the reasons offered, and the ad closed.
 */
public interface NativeAdsListener extends BaseAdListener {
    void onAdClicked(AdPositionInfoParam infoParam);

    void onCloseBtnClick(AdPositionInfoParam infoParam, List<AdCloseReason> reasons);

    void onAdClosed(AdPositionInfoParam infoParam);
}
