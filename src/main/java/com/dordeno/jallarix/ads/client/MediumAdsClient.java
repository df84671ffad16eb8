/*
 * A single shared view-ad client for medium placements, created with type 8 through a holder
 * class, whose getAds asks the given SDK for its medium ads at a position.
 */
package com.dordeno.jallarix.ads.client;

import android.content.Context;

import com.dordeno.jallarix.ads.AbsAdGlobalMgr;
import com.dordeno.jallarix.ads.ads.ViewAds;

/**
 * 中等广告
 */
public final class MediumAdsClient extends ViewAdsClient {
    public MediumAdsClient() {
        // medium placement type
        super(8);
    }

    public static MediumAdsClient getInstance() {
        return InstanceHolder.instance;
    }

    public static class InstanceHolder {
        public static final MediumAdsClient instance = new MediumAdsClient();
    }

    @Override
    public ViewAds getAds(Context context, AbsAdGlobalMgr.AdSdk sdk, int position) {
        return sdk.getMediumAds(context, position);
    }

}
