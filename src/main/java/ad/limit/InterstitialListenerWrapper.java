/*
 * Wraps an interstitial ad listener and passes each callback on to it after doing limit and
 * tracking bookkeeping. A display sends "Middle_Ad_show", adds to the daily count in
 * DisplayLimiter and stamps the time in IntervalLimiter. A dismiss adds one to CloseCountLimiter,
 * and a click sends "Middle_Ad_click". eventListener may be null, which only skips the events, but
 * adsListener is called unconditionally.
 */
package ad.limit;

import com.dordeno.jallarix.ads.entity.AdPositionInfoParam;
import com.dordeno.jallarix.ads.listener.InterstitialAdsListener;

import ad.tracking.AdEventListener;

import java.util.HashMap;

/**
 * 插屏listener
 */
public final class InterstitialListenerWrapper implements InterstitialAdsListener {
    public AdEventListener eventListener;
    public InterstitialAdsListener adsListener;

    /**
     * placement is the ad position used as the key in every limiter; displayType is only reported
     * in events.
     */
    public int placement, displayType;

    public InterstitialListenerWrapper(AdEventListener eventListener,
                                       InterstitialAdsListener adsListener, int placement, int adType) {
        this.eventListener = eventListener;
        this.adsListener = adsListener;
        this.placement = placement;
        this.displayType = adType;
    }

    @Override
    public void onAdLoaded(AdPositionInfoParam adPositionInfoParam, boolean isSuccess, String msg) {
        adsListener.onAdLoaded(adPositionInfoParam, isSuccess, msg);
    }

    @Override
    public void onAdStartLoad(AdPositionInfoParam adPositionInfoParam) {

        adsListener.onAdStartLoad(adPositionInfoParam);
    }

    @Override
    public void onAdDisplay(AdPositionInfoParam adPositionInfoParam) {
        if (eventListener != null) {
            // display_type
            HashMap<String, String> map = new HashMap<>();
            map.put("display_type", String.valueOf(displayType));
            map.put("placement", String.valueOf(placement));
            // The platform field is left out when the SDK passes no position info.
            if (adPositionInfoParam != null) {
                map.put("platform", String.valueOf(adPositionInfoParam.providerOrder));
            }
            eventListener.onEvent("Middle_Ad_show", map);
        }

        // Bookkeeping runs before forwarding, so any limit check the wrapped listener makes
        // already counts this display.
        DisplayLimiter.INSTANCE.recordDisplay(placement);
        IntervalLimiter.INSTANCE.recordInterval(placement);
        adsListener.onAdDisplay(adPositionInfoParam);
    }

    @Override
    public void onAdDismiss(AdPositionInfoParam adPositionInfoParam) {
        CloseCountLimiter.INSTANCE.incrementCloseCount(placement);
        adsListener.onAdDismiss(adPositionInfoParam);
    }

    @Override
    public void onAdClicked(AdPositionInfoParam adPositionInfoParam) {
        if (eventListener != null) {
            // display_type
            HashMap<String, String> map = new HashMap<>();
            map.put("display_type", String.valueOf(displayType));
            map.put("placement", String.valueOf(placement));
            if (adPositionInfoParam != null) {
                map.put("platform", String.valueOf(adPositionInfoParam.providerOrder));
            }
            eventListener.onEvent("Middle_Ad_click", map);
        }

        adsListener.onAdClicked(adPositionInfoParam);
    }
}
