/*
 * Splash ad contract: the BaseAds lifecycle with a SplashAdsListener, plus a view getter and
 * showing on a given Activity.
 */
package com.dordeno.jallarix.ads.ads;

import android.app.Activity;
import android.view.View;

import com.dordeno.jallarix.ads.listener.SplashAdsListener;

public interface SplashAds extends BaseAds<SplashAdsListener> {

    View getAdView();
    boolean showAd(Activity context);
}
