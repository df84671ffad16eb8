/*
 * Wraps a splash ad listener and forwards every callback to it. The show is counted in
 * onShowVideoAd, not in onAdDisplay. That callback sends "Middle_Ad_show" when eventListener is
 * set and records the show in DisplayLimiter and IntervalLimiter before forwarding. Nothing here
 * counts closes or reports clicks.
 */
package ad.limit;

import com.dordeno.jallarix.ads.entity.AdPositionInfoParam;
import com.dordeno.jallarix.ads.listener.SplashAdsListener;

import ad.tracking.AdEventListener;

import java.util.HashMap;

/**
 * 开屏listener
 */
public final class SplashListenerWrapper implements SplashAdsListener {
    public AdEventListener eventListener;
    public SplashAdsListener adsListener;

    public int placement, displayType;

    public SplashListenerWrapper(AdEventListener eventListener,
                                 SplashAdsListener adsListener, int placement, int adType) {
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

    /**
     * Forwarded only; the daily and interval limits are fed from onShowVideoAd instead.
     */
    @Override
    public void onAdDisplay(AdPositionInfoParam adPositionInfoParam) {

        adsListener.onAdDisplay(adPositionInfoParam);
    }

    @Override
    public void onAdDismiss(AdPositionInfoParam adPositionInfoParam) {

        adsListener.onAdDismiss(adPositionInfoParam);
    }

    @Override
    public void onShowVideoAd(AdPositionInfoParam adPositionInfoParam, boolean isShow) {
        if (eventListener != null) {
            // display_type
            HashMap<String, String> map = new HashMap<>();
            map.put("display_type", String.valueOf(displayType));
            map.put("placement", String.valueOf(placement));
            // platform is added only when position info is present.
            if (adPositionInfoParam != null) {
                map.put("platform", String.valueOf(adPositionInfoParam.providerOrder));
            }
            eventListener.onEvent("Middle_Ad_show", map);
        }

        // The show is recorded whatever isShow is, so each call uses one slot of the daily cap and
        // restarts the interval clock.
        DisplayLimiter.INSTANCE.recordDisplay(placement);
        IntervalLimiter.INSTANCE.recordInterval(placement);
        adsListener.onShowVideoAd(adPositionInfoParam, isShow);
    }
}
