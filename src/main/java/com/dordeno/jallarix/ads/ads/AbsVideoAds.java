package com.dordeno.jallarix.ads.ads;

import android.app.Activity;
import android.content.Context;

import com.dordeno.jallarix.ads.entity.AdConfigParam;
import com.dordeno.jallarix.ads.listener.VideoAdsListener;
import com.dordeno.jallarix.ads.listener.VideoRewardListener;
import com.dordeno.jallarix.ads.utils.VivaAdLog;

/**
 * Base of rewarded video ads: loading and showing are left to the SDK's subclass.
 */
public abstract class AbsVideoAds implements BaseAds<VideoAdsListener> {
    public AdConfigParam param;
    public VideoAdsListener videoAdsListener;
    public Context context;

    /**
     * The context is kept as given, since a rewarded ad may be built for an Activity.
     */
    public AbsVideoAds(Context context, AdConfigParam configParam) {
        this.context = context;
        param = configParam;
    }

    public abstract void doLoadAdAction();

    public abstract void doReleaseAction();

    public abstract void doShowAdAction(Activity activity, VideoRewardListener rewardListener);

    @Override
    public void loadAd() {
        doLoadAdAction();
    }

    @Override
    public void loadAdWithPlacementIndex(int placementIndex) {
        param.setPlacementIndex(placementIndex);
        doLoadAdAction();
    }

    /**
     * Shows only an available ad and returns whether one was shown.
     */
    public boolean showAd(Activity activity, VideoRewardListener rewardListener) {
        boolean adAvailable = isAdAvailable();
        VivaAdLog.d("AbsVideoAds === showAd ===> adAvailable = " + adAvailable);
        if (adAvailable) {
            doShowAdAction(activity, rewardListener);
        }
        return adAvailable;
    }

    @Override
    public final void release() {
        VivaAdLog.d("AbsVideoAds === release ===>");
        doReleaseAction();
        videoAdsListener = null;
        context = null;
    }

    @Override
    public int getAdFlag() {
        return param != null ? param.providerOrder : -1;
    }

    @Override
    public void setAdListener(VideoAdsListener adsListener) {
        videoAdsListener = adsListener;
    }
}
