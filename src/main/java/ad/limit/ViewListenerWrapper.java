/*
 * Wraps a banner-style view ad listener and forwards each callback to it. Its only additions are a
 * "Middle_Ad_click" event on clicks, sent when eventListener is set, and stamping loadStartTime
 * when a load begins. No show, interval or close count is recorded here.
 */
package ad.limit;

import com.dordeno.jallarix.ads.entity.AdPositionInfoParam;
import com.dordeno.jallarix.ads.listener.ViewAdsListener;

import ad.tracking.AdEventListener;

import java.util.HashMap;

/**
 * banner类型视图设置listener，兼容容器广告类型
 */
public final class ViewListenerWrapper implements ViewAdsListener {
    public AdEventListener eventListener;
    public ViewAdsListener adsListener;

    public int placement, displayType;

    public long loadStartTime;

    public ViewListenerWrapper(AdEventListener eventListener,
                               ViewAdsListener adsListener, int placement, int adType) {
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
        // Holds only the most recent load start, since each onAdStartLoad overwrites it.
        loadStartTime = System.currentTimeMillis();

        adsListener.onAdStartLoad(adPositionInfoParam);
    }

    @Override
    public void onAdClicked(AdPositionInfoParam adPositionInfoParam) {
        if (eventListener != null) {
            // display_type
            HashMap<String, String> map = new HashMap<>();
            map.put("display_type", String.valueOf(displayType));
            map.put("placement", String.valueOf(placement));
            // The platform field is added only when the SDK supplies position info; placement and
            // displayType come from the constructor.
            if (adPositionInfoParam != null) {
                map.put("platform", String.valueOf(adPositionInfoParam.providerOrder));
            }
            eventListener.onEvent("Middle_Ad_click", map);
        }

        adsListener.onAdClicked(adPositionInfoParam);
    }
}
