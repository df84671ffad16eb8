/*
 * A single shared client for native ads, created with placement type 0, that gets native ads from
 * an SDK and passes their events on. getAdView goes through the provider ids set for a position in
 * order and returns the first cached ad view it finds, tagged with that ad's flag. The client
 * returns itself as its extended listener. Its callbacks look up the listener for each ad's
 * position info and forward the event when one exists; onAdLoaded does nothing.
 */
package com.dordeno.jallarix.ads.client;

import android.content.Context;
import android.view.View;

import com.dordeno.jallarix.ads.AbsAdGlobalMgr;
import com.dordeno.jallarix.ads.AdParamMgr;
import com.dordeno.jallarix.ads.ads.NativeAds;
import com.dordeno.jallarix.ads.entity.AdCloseReason;
import com.dordeno.jallarix.ads.entity.AdPositionInfoParam;
import com.dordeno.jallarix.ads.listener.NativeAdsListener;

import java.util.List;

/**
 * 原生广告
 */
public final class NativeAdsClient extends BaseAdClient
        implements NativeAdsListener {

    public NativeAdsClient() {
        // native placement type
        super(0);
    }

    public static NativeAdsClient getInstance() {
        return InstanceHolder.instance;
    }

    public static class InstanceHolder {
        public static final NativeAdsClient instance = new NativeAdsClient();
    }

    @Override
    public NativeAds getAds(Context context, AbsAdGlobalMgr.AdSdk sdk, int position) {
        return sdk.getNativeAds(context, position);
    }

    public View getAdView(int position) {
        View view = null;
        List<Integer> list = AdParamMgr.getProviderList(position);
        NativeAds ads;
        // Provider order sets priority. With providers [2, 5], if provider 2 has a cached ad with
        // a view, provider 5 is never checked. Missing ads and ads without a view are skipped, and
        // null is returned if no provider has one.
        for (Integer id : list) {
            ads = (NativeAds) getAdsFromCache(position, id);
            if (ads == null) continue;
            view = ads.getAdView();
            if (view != null) {
                // The tag keeps the ad's flag with the view it came from.
                view.setTag(ads.getAdFlag());
                break;
            }
        }
        return view;
    }

    @Override
    public void onAdClicked(AdPositionInfoParam adPositionInfo) {
        // Events whose position info has no registered listener are dropped.
        NativeAdsListener listener = (NativeAdsListener) getAdListener(adPositionInfo);
        if (listener != null) {
            listener.onAdClicked(adPositionInfo);
        }
    }

    @Override
    public void onCloseBtnClick(AdPositionInfoParam adPositionInfo, List<AdCloseReason> list) {
        NativeAdsListener listener = (NativeAdsListener) getAdListener(adPositionInfo);
        if (listener != null) {
            listener.onCloseBtnClick(adPositionInfo, list);
        }
    }

    @Override
    public NativeAdsListener getExtendAdListener() {
        // Returning this makes the client's own callback methods act as the extended listener,
        // which then forward each event.
        return this;
    }

    @Override
    public Class<NativeAdsListener> getExtendAdListenerType() {
        return NativeAdsListener.class;
    }

    @Override
    public void onAdClosed(AdPositionInfoParam adPositionInfo) {
        NativeAdsListener listener = (NativeAdsListener) getAdListener(adPositionInfo);
        if (listener != null) listener.onAdClosed(adPositionInfo);
    }

    @Override
    public void onAdStartLoad(AdPositionInfoParam adPositionInfo) {
        NativeAdsListener listener = (NativeAdsListener) getAdListener(adPositionInfo);
        if (listener != null) listener.onAdStartLoad(adPositionInfo);
    }

    @Override
    public void onAdLoaded(AdPositionInfoParam adPositionInfo, boolean isSuccess, String errorMsg) {

    }
}
