package com.dordeno.jallarix.ads.views;

import android.content.Context;

import com.dordeno.jallarix.ads.entity.AdEntity;

/**
 * Builds the app's layout for a native ad.
 */
public interface AdViewInflater {
    NativeAdViewWrapper renderAd(Context context, int type, AdEntity adEntity);

    int getAdMediaAspectRatio(int templateCode);

    void release();
}
