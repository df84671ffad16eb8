/*
 * Wraps a native ad listener and passes every callback through to it. onAdClosed adds one to the
 * position's close count in CloseCountLimiter, but a close-button tap on its own does not. Clicks
 * send "Middle_Ad_click" when eventListener is set. Loads, load starts and close-button taps are
 * forwarded unchanged, and adsListener must be non-null.
 */
package ad.limit;

import com.dordeno.jallarix.ads.entity.AdCloseReason;
import com.dordeno.jallarix.ads.entity.AdPositionInfoParam;
import com.dordeno.jallarix.ads.listener.NativeAdsListener;

import ad.tracking.AdEventListener;

import java.util.HashMap;
import java.util.List;

/**
 * 原生listener
 */
public final class NativeListenerWrapper implements NativeAdsListener {
    public AdEventListener eventListener;
    public NativeAdsListener adsListener;

    public int placement, displayType;

    public long loadStartTime;

    public NativeListenerWrapper(AdEventListener eventListener,
                                 NativeAdsListener adsListener, int placement, int adType) {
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
        // Each load start overwrites this, so it holds only the latest attempt's time.
        loadStartTime = System.currentTimeMillis();

        adsListener.onAdStartLoad(adPositionInfoParam);
    }

    @Override
    public void onCloseBtnClick(AdPositionInfoParam adPositionInfoParam, List<AdCloseReason> list) {
        adsListener.onCloseBtnClick(adPositionInfoParam, list);
    }

    @Override
    public void onAdClosed(AdPositionInfoParam adPositionInfoParam) {
        // Counting happens before forwarding, so a close-cap check made from inside the wrapped
        // callback already sees this close.
        CloseCountLimiter.INSTANCE.incrementCloseCount(placement);

        adsListener.onAdClosed(adPositionInfoParam);
    }

    @Override
    public void onAdClicked(AdPositionInfoParam adPositionInfoParam) {
        if (eventListener != null) {
            // display_type
            HashMap<String, String> map = new HashMap<>();
            map.put("display_type", String.valueOf(displayType));
            map.put("placement", String.valueOf(placement));
            // platform is omitted when no position info is passed.
            if (adPositionInfoParam != null) {
                map.put("platform", String.valueOf(adPositionInfoParam.providerOrder));
            }
            eventListener.onEvent("Middle_Ad_click", map);
        }

        adsListener.onAdClicked(adPositionInfoParam);
    }
}
