/* Stand-in for Google Mobile Ads (play-services-ads, not served by Maven Central): no ad network here.
 * UnifiedNativeAd: the assets of a loaded native ad; none is ever loaded here. */
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.MuteThisAdListener;
import com.google.android.gms.ads.MuteThisAdReason;
import com.google.android.gms.ads.ResponseInfo;

import java.util.List;

public abstract class UnifiedNativeAd {
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract NativeAd.Image getIcon();

    public abstract List<NativeAd.Image> getImages();

    public abstract List<MuteThisAdReason> getMuteThisAdReasons();

    public abstract boolean isCustomMuteThisAdEnabled();

    public abstract void setMuteThisAdListener(MuteThisAdListener listener);

    public abstract ResponseInfo getResponseInfo();

    public abstract void destroy();

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
