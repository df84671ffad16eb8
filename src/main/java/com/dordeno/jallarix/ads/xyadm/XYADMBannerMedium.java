package com.dordeno.jallarix.ads.xyadm;

import android.content.Context;

import com.dordeno.jallarix.ads.entity.AdConfigParam;

import app.ads.BannerAds;

import e.k.b.e.a.e_2;

/**
 * This is the same as BannerAds except for the size that getAdSize returns.
 */
public class XYADMBannerMedium extends BannerAds {
    public XYADMBannerMedium(Context context, AdConfigParam param) {
        super(context, param);
    }

    @Override
    public e_2 getAdSize() {
        return e_2.k;
    }
}
