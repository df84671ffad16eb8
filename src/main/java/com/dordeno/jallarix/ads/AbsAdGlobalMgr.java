package com.dordeno.jallarix.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.dordeno.jallarix.ads.ads.AbsBannerAds;
import com.dordeno.jallarix.ads.ads.AbsInterstitialAds;
import com.dordeno.jallarix.ads.ads.AbsNativeAds;
import com.dordeno.jallarix.ads.ads.AbsSplashAds;
import com.dordeno.jallarix.ads.ads.AbsVideoAds;
import com.dordeno.jallarix.ads.entity.AdConfigParam;
import com.dordeno.jallarix.ads.entity.AdPlacementInfo;
import com.dordeno.jallarix.ads.views.AdViewInflater;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Starts the app's ad SDKs and keeps each one by its sdk type, which the ad config calls the
 * provider of a position.
 */
public abstract class AbsAdGlobalMgr {
    private static final Map<Integer, AdSdk> sdkMap = new ConcurrentHashMap<>();

    /** The SDKs to start in Application.onCreate. */
    public abstract List<AdSdk> getSdkListInitInApplication();

    public abstract void reportUserBehavior(String eventName, Map<String, String> paramMap);

    /**
     * Each SDK is started with the callback and then serves its provider number.
     */
    public void initSdkInApplication(Context ctx, AdSdk.InitCallBack callBack) {
        for (AdSdk sdk : getSdkListInitInApplication()) {
            sdk.initSdk(ctx, callBack);
            sdkMap.put(sdk.sdkType, sdk);
        }
    }

    /** The started SDK for a provider, or null. */
    public static AdSdk getAdSdk(int providerOrder) {
        return sdkMap.get(providerOrder);
    }

    /**
     * One ad network. Its getters give null for the formats it does not serve.
     */
    public abstract static class AdSdk {
        public final int sdkType;
        public final PlacementIdProvider placementIdProvider;
        public final AdViewInflater inflater;
        public final Bundle extraProperty;

        public AdSdk(int sdkType, PlacementIdProvider provider,
                     AdViewInflater inflater, Bundle extraProperty) {
            this.sdkType = sdkType;
            this.placementIdProvider = provider;
            this.inflater = inflater;
            this.extraProperty = extraProperty;
        }

        public abstract void initSdk(Context context);

        public abstract void initSdk(Context context, InitCallBack callBack);

        public abstract String getAdsName();

        public AbsNativeAds getNativeAds(Context context, int placementId) {
            return null;
        }

        public AbsVideoAds getVideoAds(Context context, int placementId) {
            return null;
        }

        public AbsVideoAds getVideoAds(Activity activity, int placementId) {
            return null;
        }

        public AbsInterstitialAds getInterstitialAds(Context context, int placementId) {
            return null;
        }

        public AbsBannerAds getBannerAds(Context context, int placementId) {
            return null;
        }

        public AbsBannerAds getMediumAds(Context context, int placementId) {
            return null;
        }

        public AbsBannerAds getNativeBannerAds(Context context, int placementId) {
            return null;
        }

        public AbsSplashAds getSplashAds(Context context, int placementId) {
            return null;
        }

        /**
         * The config of this SDK's ad of the given type for a position, with the ids its provider
         * gives (none without a provider).
         */
        public AdConfigParam getAdConfigParam(int adType, int position) {
            AdPlacementInfo info = placementIdProvider != null
                    ? placementIdProvider.getPlacementInfo(position, position) : null;
            if (info == null) {
                info = new AdPlacementInfo(new ArrayList<>(), new Bundle());
            }
            AdConfigParam param = new AdConfigParam(sdkType, position, info);
            param.adType = adType;
            return param;
        }

        public interface InitCallBack {
            void onInitFinished(String sdkName);

            void consumeInitTime(long startTime, long endTime, long consumeTime);
        }
    }
}
