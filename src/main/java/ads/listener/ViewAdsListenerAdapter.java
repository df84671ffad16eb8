/*
 * Implements ViewAdsListener with no-op load and click callbacks for subclasses to override
 * selectively.
 */
package ads.listener;

import com.dordeno.jallarix.ads.entity.AdPositionInfoParam;
import com.dordeno.jallarix.ads.listener.ViewAdsListener;

public class ViewAdsListenerAdapter implements ViewAdsListener {

    @Override
    public void onAdStartLoad(AdPositionInfoParam param) {
    }

    @Override
    public void onAdLoaded(AdPositionInfoParam param, boolean isSuccess, String info) {
    }

    @Override
    public void onAdClicked(AdPositionInfoParam param) {
    }
}
