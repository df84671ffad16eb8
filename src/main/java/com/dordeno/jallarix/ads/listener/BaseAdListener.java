/*
 * Callbacks for the start of an ad load and for its outcome, with a success flag and message.
 */
package com.dordeno.jallarix.ads.listener;

import com.dordeno.jallarix.ads.entity.AdPositionInfoParam;

public interface BaseAdListener {

    void onAdStartLoad(AdPositionInfoParam infoParam);

    void onAdLoaded(AdPositionInfoParam infoParam, boolean isSuccess, String msg);
}
