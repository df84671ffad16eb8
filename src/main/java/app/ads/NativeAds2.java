/*
 * Loads AdMob unified native ads for one placement and adapts them to the shared native-ad base.
 * Each loaded ad becomes the current ad, is cached when a cache exists, and is reported to the
 * ViewAdsListener. convertData turns an ad into an AdEntity and creates the MediaView that
 * registerView later attaches, so convertData must run before registerView for the same ad.
 * registerView binds the wrapper's views to the ad and wires the close button to the ad's mute
 * reasons. Release destroys the current and earlier ads and drops the loader, listeners and media
 * view.
 */
package app.ads;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.dordeno.jallarix.ads.ads.AbsNativeAds;
import com.dordeno.jallarix.ads.entity.AdCloseReason;
import com.dordeno.jallarix.ads.entity.AdConfigParam;
import com.dordeno.jallarix.ads.entity.AdEntity;
import com.dordeno.jallarix.ads.entity.AdPositionInfoParam;
import com.dordeno.jallarix.ads.entity.KeySignature;
import com.dordeno.jallarix.ads.utils.VivaAdLog;
import com.dordeno.jallarix.ads.views.AdViewInflater;
import com.dordeno.jallarix.ads.views.NativeAdViewWrapper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MuteThisAdListener;
import com.google.android.gms.ads.MuteThisAdReason;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NativeAds2 extends AbsNativeAds<UnifiedNativeAd> {

    /**
     * Most recently loaded ad; when a newer one arrives it moves to loadedAds so release can
     * destroy both.
     */
    public UnifiedNativeAd nativeAd;
    public AdLoader adLoader;
    public List<UnifiedNativeAd> loadedAds = new ArrayList<>();
    /**
     * Created anew by each convertData call, so registerView attaches the view made for the last
     * converted ad.
     */
    public MediaView mediaView;
    public boolean childSafe;

    public UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeListener = new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {

        @Override
        public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
            // Keep the previous ad so it can be destroyed on release
            if (nativeAd != null) {
                loadedAds.add(nativeAd);
            }
            nativeAd = ad;

            // A mute of this ad is reported to the listener as a close of this position.
            ad.setMuteThisAdListener(new MuteThisAdListener() {
                @Override
                public void onAdMuted() {
                    if (viewAdsListener != null) {
                        viewAdsListener.onAdClosed(AdPositionInfoParam.convertParam(param));
                    }

                }
            });
            // Cached only when the base class has a cache, keyed by KeySignature from the config.
            if (adCache != null) {
                adCache.cacheAd(KeySignature.generateKey(param), ad);
            }

            String msg;
            if (ad != null && ad.getResponseInfo() != null) {
                msg = ad.getResponseInfo().toString();
            } else {
                msg = "success";
            }
            VivaAdLog.d("XYADMNativeAds === onAdLoaded = " + msg);

            if (viewAdsListener != null) {
                viewAdsListener.onAdLoaded(AdPositionInfoParam.convertParam(param), true, msg);
            }
        }
    };

    /**
     * Failure and click callbacks for the loader; a failure is forwarded as onAdLoaded with false
     * and a JSON string of code, message and response info.
     */
    public AdListener adListener = new AdListener() {

        // Load failure
        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            int code = loadAdError.getCode();
            JSONObject errorInfo = new JSONObject();
            try {
                // If a put throws, the later keys are missing but the partial JSON is still
                // reported.
                errorInfo.put("errCode", code);
                errorInfo.put("errMsg", loadAdError.getMessage());
                errorInfo.put("responseInfo", String.valueOf(loadAdError.getResponseInfo()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            VivaAdLog.d("XYADMNativeAds === onAdFailedToLoad : " + errorInfo.toString());

            if (viewAdsListener != null) {
                viewAdsListener.onAdLoaded(AdPositionInfoParam.convertParam(param),
                        false, errorInfo.toString());
            }
        }

        // Click
        @Override
        public void onAdClicked() {
            if (viewAdsListener != null) {
                viewAdsListener.onAdClicked(AdPositionInfoParam.convertParam(param));
            }
        }
    };

    public NativeAds2(Context context, AdConfigParam param, AdViewInflater inflater) {
        super(context, param, inflater);
        childSafe = param.placementInfo.extraInfo.getInt("ads_age", 0) <= 13;
    }

    @Override
    public void doLoadAdsAction(int count) {
        // A new loader is built on each call with both listener fields; every ad returned for the
        // requested count reaches nativeListener separately.
        adLoader = new AdLoader.Builder(context, param.getDecryptPlacementId())
                .forUnifiedNativeAd(nativeListener).withAdListener(adListener).build();
        adLoader.loadAds(AdRequestFactory.buildAdRequest(childSafe), count);
    }

    @Override
    public void doReleaseAction() {
        // If any destroy() throws, the remaining ads are not destroyed and loadedAds is not cleared; the
        // fields below are reset anyway.
        try {
            if (nativeAd != null) {
                nativeAd.destroy();
            }
            if (loadedAds != null && !loadedAds.isEmpty()) {
                for (UnifiedNativeAd ad : loadedAds) {
                    ad.destroy();
                }
            }
            loadedAds.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
        nativeAd = null;
        if (adLoader != null) {
            adLoader = null;
        }
        adListener = null;
        nativeListener = null;
        mediaView = null;
    }

    @Override
    public AdEntity convertData(Context context, UnifiedNativeAd ad) {
        // A null ad gives null; each absent text or URL becomes an empty string rather than null.
        if (ad == null) {
            return null;
        }
        String mediaUrl = "";
        if (ad.getIcon() != null && ad.getIcon().getUri() != null) {
            mediaUrl = ad.getIcon().getUri().toString();
        }
        String headline = "";
        if (ad.getHeadline() != null) {
            headline = ad.getHeadline();
        }
        String body = "";
        if (ad.getBody() != null) {
            body = ad.getBody();
        }
        String ctaText = "";
        if (ad.getCallToAction() != null) {
            ctaText = ad.getCallToAction();
        }

        String bgImageUrl = "";
        // Only the first image is used, as the background image URL.
        if (ad.getImages() != null && !ad.getImages().isEmpty() && ad.getImages().get(0)
                .getUri() != null) {
            bgImageUrl = ad.getImages().get(0).getUri().toString();
        }
        AdEntity adEntity = new AdEntity(bgImageUrl, mediaUrl, body, headline, ctaText);
        // Replaces the media view field with a new view for this ad; registerView attaches
        // whichever view was set here last.
        mediaView = new MediaView(context);
        adEntity.setMediaView(mediaView, 2, 1);
        return adEntity;
    }

    @Override
    public View registerView(UnifiedNativeAd ad, NativeAdViewWrapper wrapper) {
        // Returns null without creating a view when the context, the ad or the wrapper is missing.
        if (context == null || ad == null || wrapper == null) {
            return null;
        }
        // The wrapper's layout is nested inside the native ad view, and each wrapper view is
        // registered for its asset role.
        UnifiedNativeAdView nativeAdView = new UnifiedNativeAdView(context);
        nativeAdView.addView(wrapper.getAdView());
        nativeAdView.setMediaView(mediaView);
        nativeAdView.setBodyView(wrapper.getDescriptionView());
        nativeAdView.setCallToActionView(wrapper.getCallToActionView());
        nativeAdView.setImageView(wrapper.getBgImageView());
        nativeAdView.setIconView(wrapper.getIconView());
        nativeAdView.setHeadlineView(wrapper.getTitleView());
        View closeBtnView = wrapper.getCloseBtn();
        if (closeBtnView != null) {
            // The enabled state comes from the ad passed in.
            closeBtnView.setEnabled(ad.isCustomMuteThisAdEnabled());
            closeBtnView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (viewAdsListener != null) {
                        // Reasons are read from the ad when the button is clicked, not when it is
                        // bound.
                        List<MuteThisAdReason> closeReasons = ad.getMuteThisAdReasons();
                        List<AdCloseReason> list = new ArrayList<>();
                        // One AdCloseReason per mute reason of the ad, in order.
                        for (MuteThisAdReason reasonItem : closeReasons) {
                            AdCloseReason adCloseReason = new AdCloseReason();
                            adCloseReason.description = reasonItem.getDescription();
                            list.add(adCloseReason);
                        }
                        viewAdsListener.onCloseBtnClick(AdPositionInfoParam.convertParam(param), list);
                    }
                }
            });
        }
        // setNativeAd comes after every asset view is set, so the ad is bound to the complete set
        // of views.
        nativeAdView.setNativeAd(ad);
        return nativeAdView;
    }

    /**
     * Aspect ratio for this position from the inflater, or 1 when there is no inflater.
     */
    public final int getMediaAspectRatio() {
        if (inflater != null) {
            return inflater.getAdMediaAspectRatio(param.position);
        } else {
            return 1;
        }
    }
}
