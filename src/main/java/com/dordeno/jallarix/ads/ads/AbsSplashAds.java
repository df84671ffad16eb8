/*
 * Base for splash ads. loadAd and release forward to subclass hooks, and setAdListener stores the
 * listener for subclasses to call. getAdFlag gives the provider order, or -1 without config.
 * Unlike the other bases, this one keeps the passed context as is. Its release is not final and
 * clears no fields.
 */
package com.dordeno.jallarix.ads.ads;

import android.content.Context;

import com.dordeno.jallarix.ads.entity.AdConfigParam;
import com.dordeno.jallarix.ads.listener.SplashAdsListener;
import com.dordeno.jallarix.ads.utils.VivaAdLog;

abstract public class AbsSplashAds implements SplashAds {
    public AdConfigParam param;

    /**
     * False by default; nothing at this level reads it.
     */
    public boolean canAutoLoadNext = false;

    public Context context;
    public SplashAdsListener splashAdsListener;

    public AbsSplashAds(Context context, AdConfigParam configParam) {
        this.context = context;
        param = configParam;
    }

    abstract public void doLoadAdAction();

    @Override
    public void loadAd() {
        doLoadAdAction();
    }

    @Override
    public void loadAdWithPlacementIndex(int placementIndex) {
    }

    abstract public void doReleaseAction();

    @Override
    public void release() {
        VivaAdLog.d("AbsSplashAds === release ===>");
        doReleaseAction();
    }

    @Override
    public int getAdFlag() {
        return param != null ? param.providerOrder : -1;
    }

    @Override
    public void setAdListener(SplashAdsListener adListener) {
        splashAdsListener = adListener;
    }
}
