/*
 * A single shared view-ad client for banner placements, created with type 4 through a holder
 * class, whose getAds asks the given SDK for its banner ads at the requested position.
 */
package com.dordeno.jallarix.ads.client;

import android.content.Context;

import com.dordeno.jallarix.ads.AbsAdGlobalMgr;
import com.dordeno.jallarix.ads.ads.ViewAds;

/**
 * Banner Ads 客户端
 */
public final class BannerAdsClient extends ViewAdsClient {

    public BannerAdsClient() {
        // banner placement type
        super(4);
    }

    public static BannerAdsClient getInstance() {
        return InstanceHolder.instance;
    }

    public static class InstanceHolder {
        public static final BannerAdsClient instance = new BannerAdsClient();
    }

    @Override
    public ViewAds getAds(Context context, AbsAdGlobalMgr.AdSdk sdk, int position) {
        return sdk.getBannerAds(context, position);
    }
}
