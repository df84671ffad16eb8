/* Stand-in for Google Mobile Ads (play-services-ads, not served by Maven Central): no ad network here.
 * OnInitializationCompleteListener. */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
