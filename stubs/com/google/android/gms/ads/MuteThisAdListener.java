/* Stand-in for Google Mobile Ads (play-services-ads, not served by Maven Central): no ad network here.
 * MuteThisAdListener. */
package com.google.android.gms.ads;

public interface MuteThisAdListener {
    void onAdMuted();
}
