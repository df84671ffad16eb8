/*
 * Registers the Google Mobile Ads SDK under the name "admob" and hands out ad objects for each
 * format once initialization has started. initAdmob reads the age setting from extraProperty,
 * calls MobileAds.initialize, reports how long that call took and then sets initialized. Until
 * then every getter returns null. Each getter asks getAdConfigParam for a config, passing a
 * different first argument per format, copies appAge into its extras as ads_age and wraps the
 * config in the matching ad class.
 */
package com.dordeno.jallarix.ads.xyadm;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.MobileAds;
import com.dordeno.jallarix.ads.AbsAdGlobalMgr;
import com.dordeno.jallarix.ads.PlacementIdProvider;
import com.dordeno.jallarix.ads.ads.AbsBannerAds;
import com.dordeno.jallarix.ads.ads.AbsInterstitialAds;
import com.dordeno.jallarix.ads.ads.AbsNativeAds;
import com.dordeno.jallarix.ads.ads.AbsSplashAds;
import com.dordeno.jallarix.ads.ads.AbsVideoAds;
import com.dordeno.jallarix.ads.entity.AdConfigParam;
import com.dordeno.jallarix.ads.utils.VivaAdLog;
import com.dordeno.jallarix.ads.views.AdViewInflater;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import app.ads.BannerAds;
import app.ads.NativeAds2;

public class XYADMSdkMgr extends AbsAdGlobalMgr.AdSdk {
    /**
     * This age goes to every ad as ads_age. It stays 0 unless XYADM_app_age is set, and
     * XYADMInterstitialAds treats 0 or any value up to 13 as a child audience.
     */
    public int appAge;
    /**
     * Set right after MobileAds.initialize is called, not when its completion callback arrives.
     */
    public boolean initialized = false;

    public XYADMSdkMgr(int sdkType, PlacementIdProvider provider,
                       AdViewInflater inflater, Bundle extraProperty) {
        super(sdkType, provider, inflater, extraProperty);
    }

    @Override
    public void initSdk(Context context) {
        // Passes the application context and no callback; the overload that takes a callback
        // passes the given context unchanged.
        initAdmob(context.getApplicationContext(), null);
    }

    @Override
    public void initSdk(Context context, InitCallBack callBack) {
        initAdmob(context, callBack);
    }

    public final void initAdmob(Context context, InitCallBack callBack) {
        // Reset on every call, so a later call without extraProperty goes back to age 0.
        appAge = 0;
        if (null != extraProperty) {
            extraProperty.getString("XYADM_app_id");
            appAge = extraProperty.getInt("XYADM_app_age", 0);
        }
        // The timing covers only the synchronous initialize call, not the later completion. Start
        // 1000 and end 1012 give a cost of 12 ms, which goes to consumeInitTime.
        long timeStart = System.currentTimeMillis();
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                VivaAdLog.d("admob onInitializationComplete ");
                // Completion is reported with the name "admob", the same as getAdsName.
                if (callBack != null) callBack.onInitFinished("admob");
            }
        });

        long timeEnd = System.currentTimeMillis();
        long timeCost = timeEnd - timeStart;
        VivaAdLog.d("admob init cost = " + timeCost);
        if (callBack != null) {
            callBack.consumeInitTime(timeStart, timeEnd, timeCost);
        }
        initialized = true;
    }

    @Override
    public AbsNativeAds getNativeAds(Context context, int placementId) {
        // Every getter returns null before initAdmob has run, so callers must handle a missing ad.
        if (!initialized) return null;
        AdConfigParam param = getAdConfigParam(0, placementId);
        // ads_age is written on every request, so each ad sees the current appAge.
        param.placementInfo.extraInfo.putInt("ads_age", appAge);
        return new NativeAds2(context, param, inflater);
    }

    @Override
    public AbsVideoAds getVideoAds(Context context, int placementId) {
        if (!initialized) return null;
        AdConfigParam param = getAdConfigParam(1, placementId);
        param.placementInfo.extraInfo.putInt("ads_age", appAge);
        return new XYADMVideoAds(context, param);
    }

    @Override
    public AbsVideoAds getVideoAds(Activity activity, int placementId) {
        // The Activity overload follows the same rules and passes the activity itself to the video
        // ad.
        if (!initialized) return null;
        AdConfigParam param = getAdConfigParam(1, placementId);
        param.placementInfo.extraInfo.putInt("ads_age", appAge);
        return new XYADMVideoAds(activity, param);
    }

    @Override
    public AbsInterstitialAds getInterstitialAds(Context context, int placementId) {
        if (!initialized) return null;
        AdConfigParam param = getAdConfigParam(2, placementId);
        param.placementInfo.extraInfo.putInt("ads_age", appAge);
        return new XYADMInterstitialAds(context, param);
    }

    @Override
    public AbsBannerAds getBannerAds(Context context, int placementId) {
        if (!initialized) return null;
        AdConfigParam param = getAdConfigParam(4, placementId);
        param.placementInfo.extraInfo.putInt("ads_age", appAge);
        // Standard banners use BannerAds directly, while medium placements use XYADMBannerMedium,
        // which changes only the size.
        return new BannerAds(context, param);
    }

    @Override
    public AbsBannerAds getMediumAds(Context context, int placementId) {
        if (!initialized) return null;
        AdConfigParam param = getAdConfigParam(8, placementId);
        param.placementInfo.extraInfo.putInt("ads_age", appAge);
        return new XYADMBannerMedium(context, param);
    }

    @Override
    public String getAdsName() {
        return "admob";
    }

    @Override
    public AbsSplashAds getSplashAds(Context context, int placementId) {
        if (!initialized) return null;
        AdConfigParam param = getAdConfigParam(5, placementId);
        param.placementInfo.extraInfo.putInt("ads_age", appAge);
        return new XYADMSplashAds(context, param);
    }
}
