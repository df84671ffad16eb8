/* Stand-in for Google Mobile Ads (play-services-ads, not served by Maven Central): no ad network here.
 * InterstitialAd (the pre-20 API): a load is answered "no fill" on the main thread, so it is never loaded. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private final Context context;
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public void loadAd(AdRequest request) {
        if (context == null || adUnitId == null || request == null) {
            throw new IllegalStateException("context, ad unit id and request are required");
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) adListener.onAdFailedToLoad(LoadAdError.noFill());
        });
    }

    public boolean isLoaded() {
        return false;
    }

    /** Nothing was loaded, so nothing shows. */
    public void show() {
    }

    public ResponseInfo getResponseInfo() {
        return null;
    }
}
