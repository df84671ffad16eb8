/*
 * Loads and shows Google Mobile Ads app-open ads as a splash and reports load, display and
 * dismissal through splashAdsListener. loadAppOpenAd skips the request when it already holds a
 * fresh ad; otherwise it loads with a five-second HTTP timeout and the callback stores the ad and
 * its load time. showAd shows only an ad that has not expired, and with none it starts a silent
 * reload. After a dismissal the ad is cleared, and if canAutoLoadNext is set the next one is
 * fetched silently. The autoLoadNext flag separates caller-driven loads, which notify the
 * listener, from background loads, which do not.
 */
package com.dordeno.jallarix.ads.xyadm;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.dordeno.jallarix.ads.ads.AbsSplashAds;
import com.dordeno.jallarix.ads.entity.AdConfigParam;
import com.dordeno.jallarix.ads.entity.AdPositionInfoParam;
import com.dordeno.jallarix.ads.utils.VivaAdLog;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class XYADMSplashAds extends AbsSplashAds {
    public static final String TAG = "XYADMSplashAds";
    /**
     * Kept until a dismissal clears it; a failed show leaves it set.
     */
    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * True from onAdShowedFullScreenContent until dismissal, and it makes showAd refuse
     * overlapping shows.
     */
    public boolean showing = false;
    /**
     * Epoch milliseconds of the last successful load. It is 0 before any load, which makes
     * isLoadFresh false.
     */
    public long loadTimeMillis = 0;

    public XYADMSplashAds(Context context, AdConfigParam param) {
        super(context, param);
    }

    @Override
    public void doLoadAdAction() {
        loadAppOpenAd(false);
    }

    @Override
    public void doReleaseAction() {
        // Only the context is dropped; the held ad, the load time and the flags are kept.
        context = null;
    }

    /**
     * Returns true if an ad has been loaded, and is available to present.
     *
     * @return if the ad is loaded
     */
    @Override
    public boolean isAdAvailable() {
        // Needs both a held ad and a load within four hours. An ad loaded five hours ago is
        // reported unavailable even though appOpenAd is set.
        return appOpenAd != null && isLoadFresh();
    }

    @Override
    public View getAdView() {
        // There is no view to embed; the ad is shown full screen through showAppOpenAd.
        return null;
    }

    public final void showAppOpenAd(Activity activity) {
        FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Clearing the ad first makes isAdAvailable false, so the loadNextAd below sends a
                // real request instead of returning early.
                appOpenAd = null;
                showing = false;
                VivaAdLog.d(TAG + "=== onAdDismissedFullScreenContent");
                if (splashAdsListener != null) {
                    splashAdsListener.onAdDismiss(AdPositionInfoParam.convertParam(
                            param));
                }
                if (canAutoLoadNext) {
                    loadNextAd();
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // A show failure is reported as a dismissal, so a caller waiting for the ad to
                // close goes on. The showing flag stays false and appOpenAd stays set.
                VivaAdLog.d(TAG + "=== onAdFailedToShowFullScreenContent => " + adError.getMessage());
                if (splashAdsListener != null) {
                    splashAdsListener.onAdDismiss(AdPositionInfoParam.convertParam(
                            param));
                }
            }

            @Override
            public void onAdShowedFullScreenContent() {
                VivaAdLog.d(TAG + "=== onAdShowedFullScreenContent");
                // Set only once the SDK confirms the ad is on screen, which blocks further showAd
                // calls until dismissal.
                showing = true;
                if (splashAdsListener != null) {
                    splashAdsListener.onAdDisplay(AdPositionInfoParam.convertParam(
                            param));
                }
            }
        };
        // Needs appOpenAd to be non-null; showAd calls this only after isAdAvailable has confirmed
        // it.
        appOpenAd.show(activity, fullScreenContentCallback);
    }

    @Override
    public boolean showAd(Activity activity) {
        // Returns false without telling the listener when the activity is finishing or an ad is
        // already showing. Without a fresh ad it loads one silently, as after a dismissal.
        if (activity.isFinishing() || showing) return false;
        boolean canAdShow = isAdAvailable();
        if (splashAdsListener != null) {
            // The listener is told whether a show will happen before either branch runs.
            splashAdsListener.onShowVideoAd(
                    AdPositionInfoParam.convertParam(param), canAdShow);
        }
        if (canAdShow) {
            showAppOpenAd(activity);
        } else {
            // Passing true keeps this reload silent, so no start or loaded callbacks reach the
            // listener.
            loadAppOpenAd(true);
        }
        return canAdShow;
    }

    public final void loadNextAd() {
        VivaAdLog.d(TAG + "=== auto load next ad");
        loadAppOpenAd(true);
    }

    public final void loadAppOpenAd(boolean autoLoadNext) {
        // A start is reported only for caller-driven loads.
        if (splashAdsListener != null && !autoLoadNext) {
            splashAdsListener.onAdStartLoad(AdPositionInfoParam.convertParam(param));

        }
        // With a fresh cached ad, a caller-driven load reports success at once without a network
        // request, and a background load simply returns.
        if (isAdAvailable()) {
            if (!autoLoadNext) {
                VivaAdLog.d(TAG + "=== has available ad");
                if (splashAdsListener != null) {
                    splashAdsListener.onAdLoaded(AdPositionInfoParam.convertParam(
                            param), true, "success");
                }
            }
            return;
        }

        // A new callback is made for each load and captures that call's autoLoadNext, so each
        // request's results follow its own silent or reported mode.
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAppOpenAdLoaded(AppOpenAd ad) {
                // Called when an app open ad has loaded.
                appOpenAd = ad;
                // The timestamp that isLoadFresh measures against.
                loadTimeMillis = (new Date()).getTime();
                String loadJson = "success";
                if (ad != null && ad.getResponseInfo() != null) {
                    loadJson = ad.getResponseInfo().toString();
                }
                VivaAdLog.d(TAG + "=== onAppOpenAdLoaded = " + loadJson);
                // Background loads store the ad without telling the listener.
                if (splashAdsListener != null && !autoLoadNext) {
                    splashAdsListener.onAdLoaded(AdPositionInfoParam.convertParam(
                            param), true, loadJson);
                }

            }

            @Override
            public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
                // Called when an app open ad has failed to load.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("errCode", loadAdError.getCode());
                    jsonObject.put("errMsg", loadAdError.getMessage());
                    if (loadAdError.getResponseInfo() != null) {
                        jsonObject.put("responseInfo", loadAdError.getResponseInfo().toString());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                }
                VivaAdLog.d(TAG + "=== onAppOpenAdFailedToLoad ===> " + jsonObject.toString());
                // Failures from background loads are only logged.
                if (splashAdsListener != null && !autoLoadNext) {
                    splashAdsListener.onAdLoaded(AdPositionInfoParam.convertParam(
                            param), false, jsonObject.toString());
                }
            }

            /**
             * Called when an app open ad has failed to load with an error code.
             *
             * @param errorCode the error code returned
             */
            @Override
            public void onAppOpenAdFailedToLoad(int errorCode) {
                // This integer-code variant only logs; the listener hears of failures only through
                // the LoadAdError overload.
                VivaAdLog.d(TAG + "=== onAppOpenAdFailedToLoad ===> " + errorCode);
            }
        };
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        // The request gives up on HTTP after five seconds.
        requestBuilder.setHttpTimeoutMillis(5000);
        AdRequest request = requestBuilder.build();
        String placementId = param.getDecryptPlacementId();
        VivaAdLog.d(TAG + "=== start ad ad ===> " + placementId);
        // Loads with the application context, so the load does not depend on the caller's
        // activity.
        AppOpenAd.load(context.getApplicationContext(),
                placementId, request,
                1, loadCallback);
    }

    // A loaded ad is only used within four hours of loading.
    public final boolean isLoadFresh() {
        // Loaded at T and checked at T plus 3 h 59 min gives 14,340,000 ms, under the 14,400,000
        // limit, so the ad is fresh; at exactly four hours it is stale.
        long millisSinceLoad = (new Date()).getTime() - loadTimeMillis;
        return millisSinceLoad < 1000 * 60 * 60 * 4;
    }
}
