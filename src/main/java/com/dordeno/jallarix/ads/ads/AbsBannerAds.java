/*
 * Base for banner ads that are a single view. The ad counts as available only while isAdReady is
 * true and bannerAdView is non-null. In that case getAdView hands out bannerAdView. Otherwise it
 * hands out the last view it returned, and either way the view is first detached from its parent.
 * release detaches both views, runs the subclass cleanup and drops the listener and view
 * references.
 */
package com.dordeno.jallarix.ads.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.dordeno.jallarix.ads.entity.AdConfigParam;
import com.dordeno.jallarix.ads.listener.ViewAdsListener;
import com.dordeno.jallarix.ads.utils.VivaAdLog;

public abstract class AbsBannerAds<T extends View> implements ViewAds {
    public final AdConfigParam param;
    public ViewAdsListener viewAdsListener;
    public T bannerAdView;
    public Context context;
    public boolean isAdReady = false;

    public AbsBannerAds(Context context, AdConfigParam configParam) {
        // The application context is kept instead of the passed one, so holding this object does
        // not keep an Activity alive.
        this.context = context.getApplicationContext();
        param = configParam;
    }

    public abstract void doLoadAdAction();

    public abstract void doReleaseAction();

    @Override
    public void loadAd() {
        doLoadAdAction();
    }

    @Override
    public void loadAdWithPlacementIndex(int placementIndex) {
    }

    @Deprecated
    public void loadAds(int indexPosition) {
    }

    @Override
    public View getAdView() {
        boolean adAvailable = isAdAvailable();
        VivaAdLog.d("AbsBannerAds === getAdView ===> adAvailable = " + adAvailable);
        // When no ad is available, currentAdView keeps the view from an earlier call, which is
        // null if none was ever handed out.
        if (adAvailable) {
            currentAdView = bannerAdView;
        }
        // A view that still has a parent cannot be added to another ViewGroup, so it is detached
        // before the caller attaches it.
        removeFromParent(currentAdView);
        return currentAdView;
    }

    /**
     * Does nothing for a null view or for a parent that is not a ViewGroup.
     */
    public final void removeFromParent(View view) {
        if (view == null) {
            return;
        }
        ViewParent viewParent = view.getParent();
        if (viewParent instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) viewParent;
            parent.removeView(view);
        }
    }

    @Override
    public boolean isAdAvailable() {
        return isAdReady && bannerAdView != null;
    }

    public View currentAdView = null;

    @Override
    public final void release() {
        VivaAdLog.d("AbsBannerAds === release ===>");
        // Both views are taken out of the hierarchy before the subclass frees its own resources.
        removeFromParent(bannerAdView);
        removeFromParent(currentAdView);
        doReleaseAction();
        viewAdsListener = null;
        currentAdView = null;
        bannerAdView = null;
    }

    @Override
    public int getAdFlag() {
        // Gives the configured provider order, or -1 when there is no config.
        return param != null ? param.providerOrder : -1;
    }

    @Deprecated
    public void setAdsListener(ViewAdsListener viewAdsListener) {
        this.viewAdsListener = viewAdsListener;
    }

    @Override
    public void setAdListener(ViewAdsListener adsListener) {
        // The interface setter goes through the deprecated one, so a subclass overriding either
        // setter sees both paths.
        setAdsListener(adsListener);
    }
}
