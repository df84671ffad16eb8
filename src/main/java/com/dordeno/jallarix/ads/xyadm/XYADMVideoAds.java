package com.dordeno.jallarix.ads.xyadm;

import android.app.Activity;
import android.content.Context;

import com.dordeno.jallarix.ads.ads.AbsVideoAds;
import com.dordeno.jallarix.ads.entity.AdConfigParam;
import com.dordeno.jallarix.ads.entity.AdPositionInfoParam;
import com.dordeno.jallarix.ads.event.AdDevEventDef;
import com.dordeno.jallarix.ads.listener.VideoRewardListener;
import com.dordeno.jallarix.ads.utils.VivaAdLog;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;

import app.ads.AdRequestFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * AdMob rewarded video. Load results reach the listener through onAdLoaded, a failure with JSON
 * holding errCode, errMsg and responseInfo.
 */
public class XYADMVideoAds extends AbsVideoAds {
    public final boolean isChildAudience;
    public RewardedAd rewardedAd;

    public XYADMVideoAds(Context context, AdConfigParam param) {
        super(context, param);
        // A missing "ads_age" reads as 0, so the placement counts as a child audience.
        isChildAudience = param.placementInfo.extraInfo.getInt("ads_age", 0) <= 13;
    }

    @Override
    public void doLoadAdAction() {
        if (videoAdsListener != null) {
            videoAdsListener.onAdStartLoad(AdPositionInfoParam.convertParam(param));
        }
        AdDevEventDef.INSTANCE.onAdLoad(param);
        RewardedAd.load(context.getApplicationContext(), param.getDecryptPlacementId(),
                AdRequestFactory.buildAdRequest(isChildAudience), new RewardedAd.RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd ad) {
                        rewardedAd = ad;
                        AdDevEventDef.INSTANCE.onAdLoadResult(true, param, null);
                        if (videoAdsListener != null) {
                            videoAdsListener.onAdLoaded(AdPositionInfoParam.convertParam(param), true, "success");
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("errCode", loadAdError.getCode());
                            jsonObject.put("errMsg", loadAdError.getMessage());
                            jsonObject.put("responseInfo", String.valueOf(loadAdError.getResponseInfo()));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        VivaAdLog.d("XYADMVideoAds === onAdFailedToLoad : " + jsonObject);
                        AdDevEventDef.INSTANCE.onAdLoadResult(false, param, jsonObject.toString());
                        if (videoAdsListener != null) {
                            videoAdsListener.onAdLoaded(AdPositionInfoParam.convertParam(param), false, jsonObject.toString());
                        }
                    }
                });
    }

    @Override
    public boolean isAdAvailable() {
        return rewardedAd != null;
    }

    /**
     * The ad is used once: it is dropped when shown, and dismissal is reported to the listener.
     */
    @Override
    public void doShowAdAction(Activity activity, VideoRewardListener rewardListener) {
        RewardedAd ad = rewardedAd;
        rewardedAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                if (videoAdsListener != null) {
                    videoAdsListener.onVideoAdDisplay(AdPositionInfoParam.convertParam(param));
                }
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                if (videoAdsListener != null) {
                    videoAdsListener.onVideoAdDismiss(AdPositionInfoParam.convertParam(param));
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                VivaAdLog.d("XYADMVideoAds === onAdFailedToShow => " + adError.getMessage());
                if (videoAdsListener != null) {
                    videoAdsListener.onVideoAdDismiss(AdPositionInfoParam.convertParam(param));
                }
            }
        });
        if (videoAdsListener != null) {
            videoAdsListener.onShowVideoAd(AdPositionInfoParam.convertParam(param), true);
        }
        ad.show(activity, amount -> {
            if (rewardListener != null) {
                rewardListener.onVideoReward(AdPositionInfoParam.convertParam(param), true);
            }
        });
    }

    @Override
    public void doReleaseAction() {
        rewardedAd = null;
    }
}
