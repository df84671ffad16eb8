package com.dordeno.jallarix.ads.client.strategy;

import com.dordeno.jallarix.ads.listener.BaseAdListener;

/**
 * One position's request rounds for the load-all-and-wait strategy, and the app listener that
 * asked last.
 */
public final class NativeLoadStrategyHelper {
    public final int position;
    public BaseAdListener viewAdsListener;
    public int requestCount;

    public NativeLoadStrategyHelper(int position, BaseAdListener listener) {
        this.position = position;
        this.viewAdsListener = listener;
    }

    public void setViewAdsListener(BaseAdListener listener) {
        viewAdsListener = listener;
    }

    public void initNewRequest() {
        requestCount++;
    }
}
