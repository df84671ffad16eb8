/* Stand-in for Google Mobile Ads (play-services-ads, not served by Maven Central): no ad network here.
 * RewardedAd: a load is answered "no fill" on the main thread, so no rewarded ad ever exists. */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;

public abstract class RewardedAd {

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        if (context == null || adUnitId == null || request == null) {
            throw new IllegalArgumentException("context, ad unit id and request are required");
        }
        new android.os.Handler(android.os.Looper.getMainLooper())
                .post(() -> callback.onAdFailedToLoad(LoadAdError.noFill()));
    }

    public abstract ResponseInfo getResponseInfo();

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity, OnUserEarnedRewardListener listener);

    public abstract static class RewardedAdLoadCallback {
        public void onAdLoaded(RewardedAd ad) {}

        public void onAdFailedToLoad(LoadAdError error) {}
    }

    public interface OnUserEarnedRewardListener {
        void onUserEarnedReward(int amount);
    }
}
