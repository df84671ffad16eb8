/*
 * Implements VideoAdsListener with empty callbacks, so a subclass overrides only the video events
 * it needs, such as load or dismiss, and all others do nothing.
 */
package ads.listener;

import com.dordeno.jallarix.ads.entity.AdPositionInfoParam;
import com.dordeno.jallarix.ads.listener.VideoAdsListener;

public class VideoAdsListenerAdapter implements VideoAdsListener {

    @Override
    public void onAdStartLoad(AdPositionInfoParam param) {
    }

    @Override
    public void onAdLoaded(AdPositionInfoParam param, boolean isSuccess, String info) {
    }

    @Override
    public void onVideoAdDisplay(AdPositionInfoParam param) {
    }

    @Override
    public void onVideoAdDismiss(AdPositionInfoParam param) {
    }

    @Override
    public void onShowVideoAd(AdPositionInfoParam param, boolean isShow) {
    }
}
