/* Stand-in for Google Mobile Ads (play-services-ads, not served by Maven Central): no ad network here.
 * NativeAd: holds the Image asset type. */
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public abstract class NativeAd {
    public abstract static class Image {
        public abstract Drawable getDrawable();

        public abstract Uri getUri();

        public abstract double getScale();
    }
}
