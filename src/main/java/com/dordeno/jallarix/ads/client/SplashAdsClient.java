/*
 * A single shared client for splash ads, created with placement type 5, that gets splash ads from
 * an SDK and either shows one or returns its view. showAds and getView both go through the
 * provider ids for a position in their set order and stop at the first cached ad that succeeds.
 * The client returns itself as its extended listener. Its callbacks forward dismiss, start-load,
 * display and video-show events to the listener found for each ad's position info; onAdLoaded does
 * nothing.
 */
package com.dordeno.jallarix.ads.client;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.dordeno.jallarix.ads.AbsAdGlobalMgr;
import com.dordeno.jallarix.ads.AdParamMgr;
import com.dordeno.jallarix.ads.ads.AbsSplashAds;
import com.dordeno.jallarix.ads.ads.SplashAds;
import com.dordeno.jallarix.ads.entity.AdPositionInfoParam;
import com.dordeno.jallarix.ads.listener.SplashAdsListener;

import java.util.List;

/**
 * 开屏广告
 */
public final class SplashAdsClient extends BaseAdClient implements SplashAdsListener {

    public SplashAdsClient() {
        // splash placement type
        super(5);
    }

    public static SplashAdsClient getInstance() {
        return InstanceHolder.instance;
    }

    public static class InstanceHolder {
        public static final SplashAdsClient instance = new SplashAdsClient();
    }

    @Override
    public AbsSplashAds getAds(Context context, AbsAdGlobalMgr.AdSdk sdk, int position) {
        return sdk.getSplashAds(context, position);
    }

    public final void showAds(Activity activity, int position) {
        // Stops at the first ad whose showAd returns true. A missing ad or a failed show moves on
        // to the next provider. If every provider fails, nothing is shown and the caller is not
        // told.
        for (Integer id : AdParamMgr.getProviderList(position)) {
            SplashAds ads = (SplashAds) getAdsFromCache(position, id);
            if (ads != null && ads.showAd(activity)) {
                return;
            }
        }
    }

    public View getView(int position) {
        View view = null;
        List<Integer> list = AdParamMgr.getProviderList(position);
        SplashAds ads;
        // This is the same lookup as showAds, but it shows nothing. The first cached ad with a
        // non-null view supplies the view, tagged with its ad flag; the result is null if no
        // provider has one.
        for (Integer id : list) {
            ads = (SplashAds) getAdsFromCache(position, id);
            if (ads == null) continue;
            view = ads.getAdView();
            if (view != null) {
                view.setTag(ads.getAdFlag());
                break;
            }
        }
        return view;
    }

    @Override
    public SplashAdsListener getExtendAdListener() {
        // Returning this means splash events pass through this client, which forwards each one to
        // the listener for that position.
        return this;
    }

    @Override
    public Class<SplashAdsListener> getExtendAdListenerType() {
        return SplashAdsListener.class;
    }

    @Override
    public void onAdDismiss(AdPositionInfoParam adPositionInfo) {
        SplashAdsListener listener = (SplashAdsListener) getAdListener(adPositionInfo);
        if (listener != null) listener.onAdDismiss(adPositionInfo);
    }

    @Override
    public void onAdStartLoad(AdPositionInfoParam adPositionInfo) {
        SplashAdsListener listener = (SplashAdsListener) getAdListener(adPositionInfo);
        if (listener != null) listener.onAdStartLoad(adPositionInfo);
    }

    @Override
    public void onAdDisplay(AdPositionInfoParam adPositionInfo) {
        SplashAdsListener listener = (SplashAdsListener) getAdListener(adPositionInfo);
        if (listener != null) listener.onAdDisplay(adPositionInfo);
    }

    @Override
    public void onShowVideoAd(AdPositionInfoParam adPositionInfo, boolean isSuccess) {
        // The success flag from the SDK is passed on unchanged.
        SplashAdsListener listener = (SplashAdsListener) getAdListener(adPositionInfo);
        if (listener != null) listener.onShowVideoAd(adPositionInfo, isSuccess);
    }

    @Override
    public void onAdLoaded(AdPositionInfoParam adPositionInfo, boolean isSuccess, String errorMsg) {

    }
}
