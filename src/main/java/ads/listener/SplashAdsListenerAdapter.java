/*
 * Implements SplashAdsListener with empty callbacks, so a subclass overrides only the splash
 * events it needs, such as display or dismiss, and all others do nothing.
 */
package ads.listener;

import com.dordeno.jallarix.ads.entity.AdPositionInfoParam;
import com.dordeno.jallarix.ads.listener.SplashAdsListener;

public class SplashAdsListenerAdapter implements SplashAdsListener {

    @Override
    public void onAdStartLoad(AdPositionInfoParam param) {
    }

    @Override
    public void onAdLoaded(AdPositionInfoParam param, boolean isSuccess, String info) {
    }

    @Override
    public void onAdDisplay(AdPositionInfoParam param) {
    }

    @Override
    public void onAdDismiss(AdPositionInfoParam param) {
    }

    @Override
    public void onShowVideoAd(AdPositionInfoParam param, boolean isShow) {
    }
}
