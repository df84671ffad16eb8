/* Stand-in for Google Mobile Ads (play-services-ads, not served by Maven Central): no ad network here.
 * InterstitialAd (the pre-20 API): never loaded. */
package com.google.android.gms.ads;

public class InterstitialAd {
    private AdListener adListener;

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public boolean isLoaded() {
        return false;
    }

    public ResponseInfo getResponseInfo() {
        return null;
    }
}
