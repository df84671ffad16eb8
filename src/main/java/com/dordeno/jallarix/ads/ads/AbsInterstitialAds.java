/*
 * Base for full-screen interstitial ads. loadAd forwards to the subclass hook. showAd calls
 * doShowAdAction only when isAdAvailable is true and returns that availability. The listener can
 * be set through the typed setter or through the BaseAdListener overload, which casts. release
 * runs the subclass cleanup, then clears the listener and context, so the object is not meant to
 * be loaded or shown afterwards.
 */
package com.dordeno.jallarix.ads.ads;

import android.content.Context;

import com.dordeno.jallarix.ads.entity.AdConfigParam;
import com.dordeno.jallarix.ads.listener.BaseAdListener;
import com.dordeno.jallarix.ads.listener.InterstitialAdsListener;
import com.dordeno.jallarix.ads.utils.VivaAdLog;

public abstract class AbsInterstitialAds implements BaseAds {
    public AdConfigParam param;
    public InterstitialAdsListener interstitialAdsListener;
    public Context context;

    public AbsInterstitialAds(Context context, AdConfigParam configParam) {
        this.context = context.getApplicationContext();
        param = configParam;
    }

    /**
     * Always true at this level.
     */
    public boolean isValid() {
        return true;
    }

    @Override
    public void loadAd() {
        doLoadAdAction();
    }

    @Override
    public void loadAdWithPlacementIndex(int placementIndex) {
    }

    public abstract void doLoadAdAction();

    public abstract void doReleaseAction();

    @Override
    public final void release() {
        VivaAdLog.d("AbsInterstitialAds === release ===>");
        doReleaseAction();
        interstitialAdsListener = null;
        // The context is cleared only after doReleaseAction, so the subclass cleanup can still use
        // it.
        context = null;
    }

    @Override
    public int getAdFlag() {
        return param != null ? param.providerOrder : -1;
    }

    @Deprecated
    public void setAdsListener(InterstitialAdsListener interstitialAdsListener) {
        this.interstitialAdsListener = interstitialAdsListener;
    }

    public void setAdListener(InterstitialAdsListener adsListener) {
        setAdsListener(adsListener);
    }

    @Override
    public void setAdListener(BaseAdListener baseAdListener) {
        // A listener that is not an InterstitialAdsListener throws ClassCastException here; null
        // passes through.
        setAdListener((InterstitialAdsListener) baseAdListener);
    }

    public abstract void doShowAdAction();

    /**
     * Returns false without showing anything when no ad is available.
     */
    public boolean showAd() {
        boolean adAvailable = isAdAvailable();
        VivaAdLog.d("AbsInterstitialAds === showAd ===> adAvailable = " + adAvailable);
        if (adAvailable) {
            doShowAdAction();
        }
        return adAvailable;
    }
}
