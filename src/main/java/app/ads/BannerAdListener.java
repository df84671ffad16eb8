/*
 * Turns banner load callbacks into updates of the owning BannerAds and calls to its
 * ViewAdsListener. Both load outcomes run the same steps: record a load-result event, set the
 * ready flag, record a callback-step event, then forward onAdLoaded with a success flag and a
 * message, skipping the forward when no listener is set.
 */
package app.ads;

import com.dordeno.jallarix.ads.entity.AdPositionInfoParam;
import com.dordeno.jallarix.ads.event.AdDevEventDef;
import com.dordeno.jallarix.ads.utils.VivaAdLog;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import org.json.JSONException;
import org.json.JSONObject;

public class BannerAdListener extends AdListener {

    /**
     * Owning banner; each callback reads its config and listener through the package accessors at
     * call time, so a listener attached after loading is still reached.
     */
    public final BannerAds bannerAds;

    public BannerAdListener(BannerAds bannerAds) {
        this.bannerAds = bannerAds;
    }

    // Load failure
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // The JSON is built before any reporting so one string goes to the event, the logs and the
        // listener; if a put throws, the later keys are missing but the partial JSON is still
        // used.
        int code = loadAdError.getCode();
        JSONObject errorInfo = new JSONObject();
        try {
            errorInfo.put("errCode", code);
            errorInfo.put("errMsg", loadAdError.getMessage());
            errorInfo.put("responseInfo", String.valueOf(loadAdError.getResponseInfo()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VivaAdLog.d("XYADMBannerAds === onAdFailedToLoad : " + errorInfo.toString());
        AdDevEventDef.INSTANCE.onAdLoadResult(false, bannerAds.configParam(), errorInfo.toString());
        VivaAdLog.d("XYADMBannerAds === onAdFailedToLoad : " + errorInfo.toString());
        // Ready is cleared before the listener is told, so readiness is already false when the
        // listener runs.
        bannerAds.updateAdReady(false);
        AdDevEventDef.INSTANCE.onAdLoadResultCallbackStep(
                AdPositionInfoParam.convertParam(bannerAds.configParam()),
                "viewAdsListener = " + bannerAds.adsListener());
        if (bannerAds.adsListener() != null) {
            bannerAds.adsListener().onAdLoaded(AdPositionInfoParam.convertParam(bannerAds.configParam()), false,
                    errorInfo.toString());
        }
    }

    // Load success
    @Override
    public void onAdLoaded() {
        String msg;
        // Response info comes from the banner's view; if the view or its info is absent, the
        // message falls back to "success".
        if (bannerAds.bannerView() != null && bannerAds.bannerView().getResponseInfo() != null) {
            msg = bannerAds.bannerView().getResponseInfo().toString();
        } else {
            msg = "success";
        }
        AdDevEventDef.INSTANCE.onAdLoadResult(true, bannerAds.configParam(), msg);
        VivaAdLog.e("XYADMBannerAds === onAdLoaded = " + msg);
        bannerAds.updateAdReady(true);
        AdDevEventDef.INSTANCE.onAdLoadResultCallbackStep(
                AdPositionInfoParam.convertParam(bannerAds.configParam()),
                "viewAdsListener = " + bannerAds.adsListener());
        if (bannerAds.adsListener() != null) {
            bannerAds.adsListener().onAdLoaded(AdPositionInfoParam.convertParam(bannerAds.configParam()), true, msg);
        }
    }

    // Ad opened, reported as a click
    @Override
    public void onAdOpened() {
        VivaAdLog.d("XYADMBannerAds === onAdOpened");
        if (bannerAds.adsListener() != null) {
            bannerAds.adsListener().onAdClicked(AdPositionInfoParam.convertParam(bannerAds.configParam()));
        }
    }
}
