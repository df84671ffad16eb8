/*
 * Resolves the app's attribution channel from the locally stored SyreTix configuration and reports
 * it to a callback, optionally enriching it with deep-link data fetched from the server. init must
 * run first: it fills the shared static mediaSource and listener, sets sAttribution, notifies the
 * listener once, and schedules reportVcm when a vcmId exists. reportVcm then completes the same
 * AttributionResult and notifies the listener a second time on success.
 */
package mediasource.impl;

import android.content.Context;
import android.text.TextUtils;

import app.report.api.ReportApiProxy;

import com.dordeno.mobile.platform.mediasource.model.Attribution;
import com.dordeno.mobile.platform.mediasource.model.AttributionResult;
import com.dordeno.mobile.platform.report.api.model.DeepLinkConfigVO;
import com.dordeno.mobile.platform.report.api.model.ReportVCMResponse;
import com.dordeno.mobile.platform.viva_setting.TestMediaSource;
import com.dordeno.mobile.platform.viva_setting.SyreTixModel;

import com.google.gson.Gson;
import app.platform.mobile.sdk.mediasource.MediaSourceCallback;
import sdk.platform.mobile.core.mediasource.util.codec.VcmIdCodec;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import syretix.SyreTixRepository;

public class AttributionManager {
    /**
     * Stays ORGANIC when the source is disabled, organic, or an unrecognised type, because init
     * overwrites it only on a known type string.
     */
    public static Attribution sAttribution = Attribution.ORGANIC;
    public static TestMediaSource mediaSource;
    public static MediaSourceCallback listener;

    public static TestMediaSource getMediaSource() {
        return mediaSource;
    }

    public static MediaSourceCallback getListener() {
        return listener;
    }

    public static Attribution getAttribution() {
        return sAttribution;
    }

    public static void init(Context context, MediaSourceCallback callback) {
        listener = callback;
        SyreTixModel syreTixModel = SyreTixRepository.getSyreTixModel(context);
        // With no stored model, mediaSource keeps its previous value, which stays null unless set
        // elsewhere, so the enabled check below returns early.
        if (syreTixModel != null) {
            mediaSource = syreTixModel.mediaSource;
        }

        // isMediaSourceEnabled tests for null first, so the type comparison here never runs on a
        // null mediaSource.
        if (!isMediaSourceEnabled() || "organic".equals(mediaSource.type)) {
            return;
        }

        // Matching is exact and case-sensitive; for example, type tiktok matches none of these
        // branches, and the listener still receives the default ORGANIC.
        if ("FaceBook".equals(mediaSource.type)) {
            sAttribution = Attribution.Facebook;
        } else if ("DouYin".equals(mediaSource.type)) {
            sAttribution = Attribution.DouYin;
        } else if ("KuaiShou".equals(mediaSource.type)) {
            sAttribution = Attribution.KuaiShou;
        } else if ("Tiktok".equals(mediaSource.type)) {
            sAttribution = Attribution.TikTok;
        } else if ("UAC".equals(mediaSource.type)) {
            sAttribution = Attribution.UAC;
        } else if ("Firebase".equals(mediaSource.type)) {
            sAttribution = Attribution.Firebase;
        } else if ("LME".equals(mediaSource.type)) {
            sAttribution = Attribution.Lme;
        }

        AttributionResult result = new AttributionResult();
        result.setAttribution(sAttribution);
        // The listener gets this first result immediately, so callback must be non-null once the
        // source is enabled.
        listener.onAttribution(result);

        if (TextUtils.isEmpty(mediaSource.vcmId)) {
            return;
        }
        String attributionTag = "MediaSourceTest sAttribution = " + sAttribution;
        String vcmIdTag = "MediaSourceTest vcmId = " + mediaSource.vcmId;
        int delay = 500;
        // After a 500 ms timer the same result object is passed to reportVcm, so a successful
        // lookup adds the deep-link config to it and the listener is called again.
        io.reactivex.Completable.timer(delay, TimeUnit.MILLISECONDS)
                .subscribe(() -> reportVcm(result));
    }

    /**
     * False for a null source, a null or empty type, or the literal turn-off.
     */
    public static boolean isMediaSourceEnabled() {
        return mediaSource != null && !TextUtils.isEmpty(mediaSource.type) && !"turn-off".equals(mediaSource.type);
    }

    public static void reportVcm(AttributionResult result) {
        JSONObject params = new JSONObject();
        try {
            params.put("vcmId", mediaSource.vcmId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ReportApiProxy.reportVcm(params).subscribe(new Observer<ReportVCMResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ReportVCMResponse response) {
                String tag = "MediaSourceTest reportVCMResponse = " + new Gson().toJson(response);
                // Only a successful response with data triggers the second callback; failed
                // responses and errors are silently dropped.
                if (response.success && response.data != null) {
                    DeepLinkConfigVO deepLinkConfigVO = new DeepLinkConfigVO();
                    // vcmId is re-read from the shared mediaSource at response time and converted
                    // by VcmIdCodec before being stored.
                    deepLinkConfigVO.vcmId = VcmIdCodec.convert(getMediaSource().vcmId);
                    deepLinkConfigVO.todocode = response.data.todocode;
                    deepLinkConfigVO.todocontent = response.data.todocontent;
                    deepLinkConfigVO.extra = response.data.extra;
                    result.setDeepLinkConfigVO(deepLinkConfigVO);
                    getListener().onAttribution(result);
                }

            }

            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
