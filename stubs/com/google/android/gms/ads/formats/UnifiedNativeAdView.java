/* Stand-in for Google Mobile Ads (play-services-ads, not served by Maven Central): no ad network here.
 * UnifiedNativeAdView: the frame of a native ad that knows which child shows which asset. */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class UnifiedNativeAdView extends FrameLayout {
    private MediaView mediaView;
    private View bodyView, callToActionView, imageView, iconView, headlineView;
    private UnifiedNativeAd nativeAd;

    public UnifiedNativeAdView(Context context) {
        super(context);
    }

    public void setMediaView(MediaView view) { mediaView = view; }

    public void setBodyView(View view) { bodyView = view; }

    public void setCallToActionView(View view) { callToActionView = view; }

    public void setImageView(View view) { imageView = view; }

    public void setIconView(View view) { iconView = view; }

    public void setHeadlineView(View view) { headlineView = view; }

    public void setNativeAd(UnifiedNativeAd ad) { nativeAd = ad; }

    public UnifiedNativeAd getNativeAd() { return nativeAd; }
}
