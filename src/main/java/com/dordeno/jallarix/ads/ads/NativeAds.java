/*
 * Native ad contract: the BaseAds lifecycle with a NativeAdsListener, plus a view getter.
 */
package com.dordeno.jallarix.ads.ads;

import android.view.View;

import com.dordeno.jallarix.ads.listener.NativeAdsListener;

public interface NativeAds extends BaseAds<NativeAdsListener> {

    View getAdView();
}
