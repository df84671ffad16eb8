package com.dordeno.jallarix.ads.client;

import android.app.Activity;
import android.content.Context;

import com.dordeno.jallarix.ads.AbsAdGlobalMgr;
import com.dordeno.jallarix.ads.AdParamMgr;
import com.dordeno.jallarix.ads.ads.AbsVideoAds;
import com.dordeno.jallarix.ads.entity.AdPositionInfoParam;
import com.dordeno.jallarix.ads.listener.VideoAdsListener;
import com.dordeno.jallarix.ads.listener.VideoRewardListener;

/**
 * 激励视频广告
 */
public final class VideoAdsClient extends BaseAdClient implements VideoAdsListener {

    public VideoAdsClient() {
        // rewarded video placement type
        super(1);
    }

    public static VideoAdsClient getInstance() {
        return InstanceHolder.instance;
    }

    public static class InstanceHolder {
        public static final VideoAdsClient instance = new VideoAdsClient();
    }

    @Override
    public AbsVideoAds getAds(Context mContext, AbsAdGlobalMgr.AdSdk sdk, int position) {
        return sdk.getVideoAds(mContext, position);
    }

    /**
     * Shows the first provider's loaded video, in config order; nothing happens without one.
     */
    public void showVideoAds(Activity activity, int position, VideoRewardListener rewardListener) {
        for (Integer id : AdParamMgr.getProviderList(position)) {
            AbsVideoAds ads = (AbsVideoAds) getAdsFromCache(position, id);
            if (ads != null && ads.showAd(activity, rewardListener)) {
                return;
            }
        }
    }

    @Override
    public VideoAdsListener getExtendAdListener() {
        return this;
    }

    @Override
    public Class<VideoAdsListener> getExtendAdListenerType() {
        return VideoAdsListener.class;
    }

    @Override
    public void onAdStartLoad(AdPositionInfoParam adPositionInfo) {
        VideoAdsListener listener = (VideoAdsListener) getAdListener(adPositionInfo);
        if (listener != null) listener.onAdStartLoad(adPositionInfo);
    }

    @Override
    public void onVideoAdDisplay(AdPositionInfoParam adPositionInfo) {
        VideoAdsListener listener = (VideoAdsListener) getAdListener(adPositionInfo);
        if (listener != null) listener.onVideoAdDisplay(adPositionInfo);
    }

    @Override
    public void onVideoAdDismiss(AdPositionInfoParam adPositionInfo) {
        VideoAdsListener listener = (VideoAdsListener) getAdListener(adPositionInfo);
        if (listener != null) listener.onVideoAdDismiss(adPositionInfo);
    }

    @Override
    public void onShowVideoAd(AdPositionInfoParam adPositionInfo, boolean isShow) {
        VideoAdsListener listener = (VideoAdsListener) getAdListener(adPositionInfo);
        if (listener != null) listener.onShowVideoAd(adPositionInfo, isShow);
    }

    @Override
    public void onAdLoaded(AdPositionInfoParam adPositionInfo, boolean isSuccess, String errorMsg) {
    }
}
