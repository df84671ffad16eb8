package app.video.core.guiyin.service;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;
import com.dordeno.jallarix.common.UserBehaviorLog;
import com.dordeno.mobile.platform.mediasource.model.AttributionResult;

import app.attribution.AttributionSource;
import app.attribution2.AttributionHelper;
import app.platform.mobile.sdk.mediasource.MediaSourceCallback;
import app.util2.AppUtils;
import mediasource.deeplink.DeepLinkEvent;

import java.util.HashMap;

import io.reactivex.subjects.BehaviorSubject;

/**
 * The install attribution (guiyin): where this install came from, as the media sources found it,
 * kept across starts; its events go to the behaviour log.
 */
public final class GuiyinServiceImpl implements AttributionSource, MediaSourceCallback {
    public final BehaviorSubject<AttributionResult> subject = BehaviorSubject.create();

    public GuiyinServiceImpl() {
        AttributionResult saved = AttributionHelper.INSTANCE.getAttribution();
        if (saved != null) {
            subject.onNext(saved);
        }
    }

    /** The id the attribution partner (AppsFlyer) knows this install by. */
    @Override
    public String getAttributionId() {
        Context context = AppUtils.getApplication();
        return AppsFlyerLib.getInstance().getAppsFlyerUID(context);
    }

    @Override
    public AttributionResult getAttributionResult() {
        return subject.getValue();
    }

    @Override
    public BehaviorSubject<AttributionResult> observeAttribution() {
        return subject;
    }

    @Override
    public void onEvent(String eventId, HashMap<String, String> map) {
        UserBehaviorLog.onKVEvent(eventId, map);
    }

    @Override
    public void onDeepLink(DeepLinkEvent deepLinkEvent) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mediaSourceType", String.valueOf(deepLinkEvent.mediaSourceType));
        params.put("link", String.valueOf(deepLinkEvent.link));
        UserBehaviorLog.onKVEvent("Dev_Event_Attribution_DeepLink", params);
    }

    @Override
    public void onAttribution(AttributionResult result) {
        AttributionHelper.INSTANCE.saveAttribution(result);
        subject.onNext(result);
    }
}
