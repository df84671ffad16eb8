/* Stand-in for Google Mobile Ads (play-services-ads, not served by Maven Central): no ad network here.
 * AdLoader: the native ad loader; held as a reference only. */
package com.google.android.gms.ads;

public class AdLoader {
    public boolean isLoading() {
        return false;
    }
}
