package com.dordeno.jallarix.ads.ads;

import com.dordeno.jallarix.ads.listener.BaseAdListener;

/**
 * One provider's ad for one position.
 */
public interface BaseAds<L extends BaseAdListener> {
    void loadAd();

    void loadAdWithPlacementIndex(int placementIndex);

    boolean isAdAvailable();

    void release();

    /** The provider (its sdk type), or -1 without a config. */
    int getAdFlag();

    void setAdListener(L listener);
}
