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
import sdk.platform.mobile.core.mediasource.util.DeviceInfo;
import sdk.platform.mobile.core.mediasource.util.OaidProvider;
import sdk.platform.mobile.core.mediasource.util.codec.VcmIdCodec;

import g.a.b0.i_2;
import g.a.h0.a;
import g.a.l_2;
import g.a.q;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class AttributionTracker {

    //用于link媒体来源参数拉取
    public static l_2<String> fetchAdid(Context context) {
        // The id is read after a 100 ms wait, and an empty adid becomes null inside the mapper.
        // The Throwable handler below always yields an empty string.
        return l_2.f0(true)
                .u(100, TimeUnit.MILLISECONDS)
                .h0(new i_2<Boolean, String>() {
                    @Override
                    public String apply(Boolean aBoolean) {
                        String adid = DeviceInfo.getAdid(context.getApplicationContext());
                        return TextUtils.isEmpty(adid) ? null : adid;
                    }
                })
                .p0(50)
                .n0(new i_2<Throwable, String>() {
                    @Override
                    public String apply(Throwable throwable) {
                        return "";
                    }
                });
    }

    /**
     * Same pattern as fetchAdid: wait 100 ms, then turn an empty oaid into null. The Throwable
     * handler always yields an empty string.
     */
    public static l_2<String> fetchOaid() {
        return l_2.f0(true)
                .u(100, TimeUnit.MILLISECONDS)
                .h0(new i_2<Boolean, String>() {
                    @Override
                    public String apply(Boolean aBoolean) {
                        String oaid = OaidProvider.getOaid();
                        return TextUtils.isEmpty(oaid) ? null : oaid;
                    }
                })
                .p0(50)
                .n0(new i_2<Throwable, String>() {
                    @Override
                    public String apply(Throwable throwable) {
                        return "";
                    }
                });
    }

    public static void trackAttribution(Context context) {
        // The link query starts inside this two-argument function, so it needs both values; either
        // may arrive as an empty string. The returned Boolean is ignored by the observer.
        l_2.O0(fetchAdid(context.getApplicationContext()), fetchOaid(), new g.a.b0.c_2<String, String, Boolean>() {
            @Override
            public Boolean apply(String adid, String oaid) {
                AnalyticsHub.Companion.getInstance().queryLink(adid, oaid, new LinkCallback() {
                    @Override
                    public void onResult(boolean success, LinkInfo linkInfo) {
                        // A failed lookup or a null linkInfo produces no result and no callback.
                        if (success && linkInfo != null) {
                            AttributionResult result = new AttributionResult();
                            result.setFrom(From.qulink);
                            result.setAttribution(Attribution.Change);
                            DeepLinkConfigVO deepLinkConfigVO = new DeepLinkConfigVO();
                            deepLinkConfigVO.vcmId = VcmIdCodec.convert(linkInfo.getTodoContent());
                            deepLinkConfigVO.todocode = linkInfo.getVcmId();
                            deepLinkConfigVO.todocontent = linkInfo.getTodoCode();
                            deepLinkConfigVO.extra = linkInfo.getExtraStr();
                            result.setDeepLinkConfigVO(deepLinkConfigVO);
                            MediaSourceManager.getInstance().onAttributionResult(result);
                        }
                    }
                });
                return true;
            }
        }).C0(a.c()).k0(a.c()).b(new q<Boolean>() {
            @Override
            public void onSubscribe(g.a.y.c_2 d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {

            }

            @Override
            public void onError(Throwable t) {
                // Errors are only printed, and no attribution result is delivered.
                t.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        });
        AnalyticsHub.Companion.getInstance().init(context);
    }

    public static void registerEventListener() {
        AnalyticsHub.Companion.getInstance().setEventListener(new LinkEventListener() {
            @Override
            public void onEvent(String eventName, HashMap<String, String> params) {
                // The callback is checked on every event, so events are dropped while it is unset,
                // and a callback set later receives the events that follow.
                if (MediaSourceManager.getInstance().callback == null) {
                    return;
                }
                MediaSourceManager.getInstance().callback.onEvent(eventName, params);
            }
        });
    }
}
