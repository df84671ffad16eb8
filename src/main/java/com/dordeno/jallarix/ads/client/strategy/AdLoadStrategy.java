package com.dordeno.jallarix.ads.client.strategy;

import android.util.SparseBooleanArray;

import com.dordeno.jallarix.ads.ads.BaseAds;
import com.dordeno.jallarix.ads.entity.AdPositionInfoParam;
import com.dordeno.jallarix.ads.listener.BaseAdListener;

/**
 * Decides in which order a position's providers are loaded. The client gives it the ads through
 * adsCreator and passes every load result to onAdLoaded.
 */
public abstract class AdLoadStrategy<T extends BaseAds<U>, U extends BaseAdListener> {

    /** Per position: true once this round of loads has ended. */
    public final SparseBooleanArray isOverArray = new SparseBooleanArray();

    public AdsCreator<T, U> adsCreator;

    public void setAdsCreator(AdsCreator<T, U> adsCreator) {
        this.adsCreator = adsCreator;
    }

    public boolean isOver(int position) {
        return isOverArray.get(position, true);
    }

    public abstract void handleAdsLoad(int position, AdStrategyResultListener listener);

    public abstract void onAdLoaded(AdPositionInfoParam infoParam, boolean success, String flag);

    /**
     * Builds a provider's ad for a position (null if that provider cannot serve it) and names the
     * listener the app set for the position.
     */
    public interface AdsCreator<T, U> {
        T provideAds(int position, int providerOrder);

        U provideAppListener();
    }
}
