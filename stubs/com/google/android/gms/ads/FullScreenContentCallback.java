/* Stand-in for Google Mobile Ads (play-services-ads, not served by Maven Central): no ad network here.
 * FullScreenContentCallback: the show callbacks of full-screen ads. */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {}

    public void onAdFailedToShowFullScreenContent(AdError error) {}

    public void onAdShowedFullScreenContent() {}
}
