package com.dordeno.jallarix.ads.client;

import android.app.Activity;
import android.content.Context;

import com.dordeno.jallarix.ads.AbsAdGlobalMgr;
import com.dordeno.jallarix.ads.AdParamMgr;
import com.dordeno.jallarix.ads.ads.AbsInterstitialAds;
import com.dordeno.jallarix.ads.entity.AdPositionInfoParam;
import com.dordeno.jallarix.ads.listener.InterstitialAdsListener;

/**
 * 插屏广告
 */
public final class InterstitialAdsClient extends BaseAdClient implements InterstitialAdsListener {

    public InterstitialAdsClient() {
        // interstitial placement type
        super(2);
    }

    public static InterstitialAdsClient getInstance() {
        return InstanceHolder.instance;
    }

    public static class InstanceHolder {
        public static final InterstitialAdsClient instance = new InterstitialAdsClient();
    }

    @Override
    public AbsInterstitialAds getAds(Context mContext, AbsAdGlobalMgr.AdSdk sdk, int position) {
        return sdk.getInterstitialAds(mContext, position);
    }

    /**
     * Shows the first provider's loaded ad, in config order; nothing happens without one.
     */
    public void showAd(Activity activity, int position) {
        for (Integer id : AdParamMgr.getProviderList(position)) {
            AbsInterstitialAds ads = (AbsInterstitialAds) getAdsFromCache(position, id);
            if (ads != null && ads.showAd()) {
                return;
            }
        }
    }

    @Override
    public InterstitialAdsListener getExtendAdListener() {
        return this;
    }

    @Override
    public Class<InterstitialAdsListener> getExtendAdListenerType() {
        return InterstitialAdsListener.class;
    }

    @Override
    public void onAdStartLoad(AdPositionInfoParam adPositionInfo) {
        InterstitialAdsListener listener = (InterstitialAdsListener) getAdListener(adPositionInfo);
        if (listener != null) listener.onAdStartLoad(adPositionInfo);
    }

    @Override
    public void onAdDisplay(AdPositionInfoParam adPositionInfo) {
        InterstitialAdsListener listener = (InterstitialAdsListener) getAdListener(adPositionInfo);
        if (listener != null) listener.onAdDisplay(adPositionInfo);
    }

    @Override
    public void onAdDismiss(AdPositionInfoParam adPositionInfo) {
        InterstitialAdsListener listener = (InterstitialAdsListener) getAdListener(adPositionInfo);
        if (listener != null) listener.onAdDismiss(adPositionInfo);
    }

    @Override
    public void onAdClicked(AdPositionInfoParam adPositionInfo) {
        InterstitialAdsListener listener = (InterstitialAdsListener) getAdListener(adPositionInfo);
        if (listener != null) listener.onAdClicked(adPositionInfo);
    }

    @Override
    public void onAdLoaded(AdPositionInfoParam adPositionInfo, boolean isSuccess, String errorMsg) {
    }
}
