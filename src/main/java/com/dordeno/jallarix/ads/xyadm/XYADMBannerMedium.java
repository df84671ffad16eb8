/*
 * A banner ad that reuses the BannerAds load and display path, overriding only the requested size,
 * which it sets to the medium rectangle.
 */
package com.dordeno.jallarix.ads.xyadm;

import android.content.Context;

import com.dordeno.jallarix.ads.entity.AdConfigParam;

import app.ads.BannerAds;

import com.google.android.gms.ads.AdSize;

public class XYADMBannerMedium extends BannerAds {
    public XYADMBannerMedium(Context context, AdConfigParam param) {
        super(context, param);
    }

    @Override
    public AdSize getAdSize() {
        return AdSize.MEDIUM_RECTANGLE;
    }
}
