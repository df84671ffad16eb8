/*
 * A single shared view-ad client for native banner placements, created with type 7 through a
 * holder class, whose getAds asks the given SDK for its native banner ads at a position.
 */
package com.dordeno.jallarix.ads.client;

import android.content.Context;

import com.dordeno.jallarix.ads.AbsAdGlobalMgr;
import com.dordeno.jallarix.ads.ads.ViewAds;

/**
 * 原生Banner广告
 */
public final class NativeBannerAdsClient extends ViewAdsClient {

    public NativeBannerAdsClient() {
        // native banner placement type
        super(7);
    }

    public static NativeBannerAdsClient getInstance() {
        return InstanceHolder.instance;
    }

    public static class InstanceHolder {
        public static final NativeBannerAdsClient instance = new NativeBannerAdsClient();
    }

    @Override
    public ViewAds getAds(Context context, AbsAdGlobalMgr.AdSdk sdk, int position) {
        return sdk.getNativeBannerAds(context, position);
    }
}
