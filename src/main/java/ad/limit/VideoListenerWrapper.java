/*
 * Wraps a video ad listener and forwards every callback to it. onShowVideoAd sends
 * "Middle_Ad_show" when eventListener is set and records the show in DisplayLimiter and
 * IntervalLimiter. onVideoAdDismiss adds one to CloseCountLimiter. onVideoAdDisplay, loads and
 * load starts pass straight through, and adsListener must be non-null.
 */
package ad.limit;

import com.dordeno.jallarix.ads.entity.AdPositionInfoParam;
import com.dordeno.jallarix.ads.listener.VideoAdsListener;

import ad.tracking.AdEventListener;

import java.util.HashMap;

/**
 * 视频listener
 */
public final class VideoListenerWrapper implements VideoAdsListener {
    public AdEventListener eventListener;
    public VideoAdsListener adsListener;

    public int placement, displayType;

    public VideoListenerWrapper(AdEventListener eventListener,
                                VideoAdsListener adsListener, int placement, int adType) {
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
    public void onShowVideoAd(AdPositionInfoParam adPositionInfoParam, boolean isShow) {
        if (eventListener != null) {
            // display_type
            HashMap<String, String> map = new HashMap<>();
            map.put("display_type", String.valueOf(displayType));
            map.put("placement", String.valueOf(placement));
            if (adPositionInfoParam != null) {
                map.put("platform", String.valueOf(adPositionInfoParam.providerOrder));
            }
            eventListener.onEvent("Middle_Ad_show", map);
        }

        // The show is counted regardless of isShow, so one call uses one slot of the position's
        // daily cap and restarts its interval.
        DisplayLimiter.INSTANCE.recordDisplay(placement);
        IntervalLimiter.INSTANCE.recordInterval(placement);
        adsListener.onShowVideoAd(adPositionInfoParam, isShow);
    }

    @Override
    public void onVideoAdDisplay(AdPositionInfoParam adPositionInfoParam) {
        // The video's own display callback feeds no limiter; only onShowVideoAd does.
        adsListener.onVideoAdDisplay(adPositionInfoParam);
    }

    @Override
    public void onVideoAdDismiss(AdPositionInfoParam adPositionInfoParam) {
        // Counting comes before forwarding, so the wrapped listener already sees the updated close
        // count.
        CloseCountLimiter.INSTANCE.incrementCloseCount(placement);
        adsListener.onVideoAdDismiss(adPositionInfoParam);
    }
}
