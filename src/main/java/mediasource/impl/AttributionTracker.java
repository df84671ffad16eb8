/*
 * Looks up link-based attribution by first collecting the device's advertising ID and OAID, then
 * querying AnalyticsHub and forwarding any match to MediaSourceManager. trackAttribution zips the
 * two retrying fetches, calls queryLink once both values are ready, and initialises AnalyticsHub
 * right after subscribing. registerEventListener separately relays AnalyticsHub events to the
 * MediaSourceManager callback.
 */
package mediasource.impl;

import android.content.Context;
import android.text.TextUtils;

import com.dordeno.mobile.platform.mediasource.model.Attribution;
import com.dordeno.mobile.platform.mediasource.model.AttributionResult;
import com.dordeno.mobile.platform.mediasource.model.From;
import com.dordeno.mobile.platform.report.api.model.DeepLinkConfigVO;

import link.AnalyticsHub;
import link.LinkCallback;
import link.LinkEventListener;
import link.LinkInfo;
import app.platform.mobile.sdk.mediasource.MediaSourceManager;
import mediasource.util.DeviceInfo;
import mediasource.util.OaidProvider;
import sdk.platform.mobile.core.mediasource.util.codec.VcmIdCodec;

import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class AttributionTracker {

    //用于link媒体来源参数拉取
    public static Observable<String> fetchAdid(Context context) {
        // Each attempt waits 100 ms and maps an empty adid to null, which RxJava 2's map rejects
        // as an error. retry(50) then resubscribes, giving up to 51 attempts, roughly 5.1 seconds,
        // before onErrorReturn emits an empty string. Exceptions from getAdid are retried the same
        // way.
        return Observable.just(true)
                .delay(100, TimeUnit.MILLISECONDS)
                .map(new Function<Boolean, String>() {
                    @Override
                    public String apply(Boolean aBoolean) {
                        String adid = DeviceInfo.getAdid(context.getApplicationContext());
                        // Returning null makes this attempt fail, so an ID that is not yet
                        // available is polled again.
                        return TextUtils.isEmpty(adid) ? null : adid;
                    }
                })
                .retry(50)
                .onErrorReturn(new Function<Throwable, String>() {
                    @Override
                    public String apply(Throwable throwable) {
                        return "";
                    }
                });
    }

    public static Observable<String> fetchOaid() {
        // Same polling as fetchAdid but reads OaidProvider, so a device without an OAID yields an
        // empty string after about 5.1 seconds.
        return Observable.just(true)
                .delay(100, TimeUnit.MILLISECONDS)
                .map(new Function<Boolean, String>() {
                    @Override
                    public String apply(Boolean aBoolean) {
                        String oaid = OaidProvider.getOaid();
                        return TextUtils.isEmpty(oaid) ? null : oaid;
                    }
                })
                .retry(50)
                .onErrorReturn(new Function<Throwable, String>() {
                    @Override
                    public String apply(Throwable throwable) {
                        return "";
                    }
                });
    }

    public static void trackAttribution(Context context) {
        // zip waits for one value from each fetch, so queryLink runs once, with empty strings for
        // IDs that never appeared.
        Observable.zip(fetchAdid(context.getApplicationContext()), fetchOaid(), new io.reactivex.functions.BiFunction<String, String, Boolean>() {
            @Override
            public Boolean apply(String adid, String oaid) {
                AnalyticsHub.Companion.getInstance().queryLink(adid, oaid, new LinkCallback() {
                    @Override
                    public void onResult(boolean success, LinkInfo linkInfo) {
                        // Only a successful, non-null lookup produces a result, tagged From.qulink
                        // with Attribution.Change; otherwise nothing is reported.
                        if (success && linkInfo != null) {
                            AttributionResult result = new AttributionResult();
                            result.setFrom(From.qulink);
                            result.setAttribution(Attribution.Change);
                            DeepLinkConfigVO deepLinkConfigVO = new DeepLinkConfigVO();
                            deepLinkConfigVO.vcmId = VcmIdCodec.convert(linkInfo.getVcmId());
                            deepLinkConfigVO.todocode = linkInfo.getTodoCode();
                            deepLinkConfigVO.todocontent = linkInfo.getTodoContent();
                            deepLinkConfigVO.extra = linkInfo.getExtraStr();
                            result.setDeepLinkConfigVO(deepLinkConfigVO);
                            MediaSourceManager.getInstance().onAttributionResult(result);
                        }
                    }
                });
                // The emitted true is ignored by the observer; the real outcome arrives through
                // LinkCallback.
                return true;
            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {

            }

            @Override
            public void onError(Throwable t) {
                // Fetch errors are already turned into empty strings, so this sees failures thrown
                // inside the zip function.
                t.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        });
        // Runs right after the subscription starts; since each fetch first waits at least 100 ms,
        // this call begins before queryLink is invoked.
        AnalyticsHub.Companion.getInstance().init(context);
    }

    public static void registerEventListener() {
        AnalyticsHub.Companion.getInstance().setEventListener(new LinkEventListener() {
            @Override
            public void onEvent(String eventName, HashMap<String, String> params) {
                // The callback is read on every event, so events arriving while it is null are
                // dropped rather than queued.
                if (MediaSourceManager.getInstance().callback == null) {
                    return;
                }
                MediaSourceManager.getInstance().callback.onEvent(eventName, params);
            }
        });
    }
}
