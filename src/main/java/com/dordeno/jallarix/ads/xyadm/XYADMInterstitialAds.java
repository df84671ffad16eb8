/*
 * Loads and shows a Google Mobile Ads interstitial for one placement and passes the SDK's
 * lifecycle events back to the shared interstitial listener. doLoadAdAction builds a fresh
 * InterstitialAd, binds it to adCallback and sends a request flagged for a child audience when the
 * configured age is 13 or less. adCallback reports both load success and load failure through
 * onAdLoaded, with a true or false flag and a text payload, and maps open, click and close to
 * display, click and dismiss. doShowAdAction depends on an earlier load, which isAdAvailable
 * confirms.
 */
package com.dordeno.jallarix.ads.xyadm;

import android.content.Context;

import com.dordeno.jallarix.ads.ads.AbsInterstitialAds;
import com.dordeno.jallarix.ads.entity.AdConfigParam;
import com.dordeno.jallarix.ads.entity.AdPositionInfoParam;
import com.dordeno.jallarix.ads.utils.VivaAdLog;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;

import app.ads.AdRequestFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class XYADMInterstitialAds extends AbsInterstitialAds {
    public boolean isChildAudience = false;
    public InterstitialAd interstitialAd;

    public XYADMInterstitialAds(Context context, AdConfigParam param) {
        super(context, param);
        // An age of 13 or below counts as a child audience, and a missing key reads as 0, so it
        // counts too; a configured age of 16 gives false.
        isChildAudience = param.placementInfo.extraInfo.getInt("ads_age", 0) <= 13;

    }

    @Override
    public void doLoadAdAction() {
        // Each load replaces the field with a new instance, so isAdAvailable and show always refer
        // to the latest request.
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(param.getDecryptPlacementId());
        interstitialAd.setAdListener(adCallback);
        interstitialAd.loadAd(AdRequestFactory.buildAdRequest(isChildAudience));
    }

    @Override
    public void doReleaseAction() {
        // The listener is detached before the reference is dropped, so late SDK events stop
        // reaching interstitialAdsListener; the null check covers a release before any load.
        if (interstitialAd != null) {
            interstitialAd.setAdListener(null);
        }
        interstitialAd = null;
    }

    @Override
    public void doShowAdAction() {
        // Needs an earlier doLoadAdAction with no release since, because interstitialAd is used
        // without a null check; isAdAvailable is the guard for this.
        interstitialAd.show();
    }

    /**
     * Returns true if an ad has been loaded, and is available to present.
     *
     * @return if the ad is loaded
     */
    @Override
    public boolean isAdAvailable() {
        return interstitialAd != null && interstitialAd.isLoaded();
    }

    /**
     * One listener object is shared by every InterstitialAd this instance creates, and it reads
     * the interstitialAd field, so it always looks at the latest load.
     */
    public AdListener adCallback = new AdListener() {
        @Override
        public void onAdLoaded() {
            String loadJson = "success";
            // Falls back to the plain text "success" when the ad or its response info is absent.
            if (interstitialAd != null && interstitialAd.getResponseInfo() != null) {
                loadJson = interstitialAd.getResponseInfo().toString();
            }
            VivaAdLog.d("XYADMInterstitialAds === onAdLoaded = " + loadJson);
            if (interstitialAdsListener != null) {
                // Success and failure both go through onAdLoaded, told apart by the boolean.
                interstitialAdsListener.onAdLoaded(AdPositionInfoParam.convertParam(
                        param), true, loadJson);
            }
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            int errorCode = loadAdError.getCode();
            // An error code of 3 with message m becomes {"errCode":3,"errMsg":"m"}, and
            // responseInfo is added only when the SDK supplies one.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("errCode", errorCode);
                jsonObject.put("errMsg", loadAdError.getMessage());
                if (loadAdError.getResponseInfo() != null) {
                    jsonObject.put("responseInfo", loadAdError.getResponseInfo().toString());
                }
            } catch (JSONException e) {
                // A JSON failure only prints the stack trace; the partly filled object is still
                // logged and sent.
                e.printStackTrace();

            }
            VivaAdLog.d("XYADMInterstitialAds === onAdFailedToLoad : " + jsonObject.toString());
            if (interstitialAdsListener != null) {
                interstitialAdsListener.onAdLoaded(AdPositionInfoParam.convertParam(param), false, jsonObject.toString());
            }

        }

        @Override
        public void onAdOpened() {
            VivaAdLog.d("XYADMInterstitialAds === onAdOpened");
            if (interstitialAdsListener != null) {
                // The SDK's "opened" event is reported as a display.
                interstitialAdsListener.onAdDisplay(AdPositionInfoParam.convertParam(
                        param));
            }
        }

        @Override
        public void onAdClicked() {
            VivaAdLog.d("XYADMInterstitialAds === onAdClicked");
            if (interstitialAdsListener != null) {
                interstitialAdsListener.onAdClicked(AdPositionInfoParam.convertParam(
                        param));
            }
        }

        @Override
        public void onAdClosed() {
            VivaAdLog.d("XYADMInterstitialAds === onAdClosed");
            if (interstitialAdsListener != null) {
                // Closing the ad is reported as a dismissal.
                interstitialAdsListener.onAdDismiss(AdPositionInfoParam.convertParam(
                        param));
            }
        }
    };

}
