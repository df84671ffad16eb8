/*
 * Builds JSON report payloads describing the device and posts them through ReportApi, returning
 * cold RxJava streams scheduled on the IO pool. buildReportParams assembles the payload, and
 * reportSourceAsync chains it into reportSource; reportHardware and reportLinkRecord take JSON the
 * caller has built. Each send method logs the payload and creates the service through
 * DordeNoHttpCore with the same path string ReportApi declares. Setup exceptions become an error
 * stream instead of being thrown.
 */
package app.report.net;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import app.log2.Logger;

import com.dordeno.mobile.platform.httpcore.PostParamsBuilder;
import com.dordeno.mobile.platform.httpcore.DordeNoHttpCore;
import com.dordeno.mobile.platform.report.api.model.ReportSourceResponse;
import com.dordeno.mobile.platform.report.api.model.ReportThirdtResponse;

import app.platform.mobile.sdk.fingerprint.DeviceFingerprint;
import app.platform.mobile.sdk.mediasource.MediaSourceManager;
import mediasource.util.DeviceInfo;

import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Single;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportRequest {


    /**
     * Short prefix placed before the URL in every log line written by the send methods.
     */
    public static final String TAG = "b";

    /**
     * Returns a payload with an optional entry keyed by name, added when both name and param are
     * non-empty, plus uaIp and deviceInfo objects unless a JSON error stops that block early.
     */
    public static JSONObject buildReportParams(String name, String param) {
        JSONObject reportParams = new JSONObject();
        Context context = DordeNoHttpCore.getHttpContext();
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(param)) {
            // Only the exact key tiktok has its value parsed as a JSON object and nested; if param
            // is not valid JSON the stack trace is printed and no entry is added. Every other name
            // is stored as a plain string.
            if (name.equals("tiktok")) {
                JSONObject tiktok = null;
                try {
                    tiktok = new JSONObject(param);
                    reportParams.put(name, tiktok);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }else{
                try {
                    reportParams.put(name, param);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // One try covers both nested objects, so a JSONException part-way leaves the later keys
        // out of the returned payload.
        try {
            JSONObject uaIp = new JSONObject();
            uaIp.put("system", "Android");//系统
            uaIp.put("systemVersion", Build.VERSION.RELEASE);//版本
            uaIp.put("deviceName", Build.BRAND + " " + Build.MODEL);//设备名
            uaIp.put("deviceBrand", Build.BRAND);//制造商
            uaIp.put("deviceModel", Build.MODEL);//型号
            reportParams.put("uaIp", uaIp);
            JSONObject deviceInfo = new JSONObject();
            deviceInfo.put("bundleId", context.getPackageName());
            // Advertising and fingerprint identifiers are collected only when
            // MediaSourceManager.enabled is set; otherwise deviceInfo carries just bundleId.
            if (MediaSourceManager.enabled) {
                String adid = DeviceInfo.getAdid(context);
                // androidId is written only alongside a non-empty adid, while uuid is added
                // whatever the adid result.
                if (!TextUtils.isEmpty(adid)) {
                    deviceInfo.put("adid", adid);
                    deviceInfo.put("androidId", DeviceInfo.getAndroidId(context));
                }
                deviceInfo.put("uuid", DeviceFingerprint.getFingerprint(context));
            }
            reportParams.put("deviceInfo", deviceInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return reportParams;
    }

    public static Single<ReportSourceResponse> reportHardware(JSONObject reportHWParams) {
        String url = "/api/rest/drc/hw";
        Logger.log("DordeNoHttpCore", TAG + "->" + url + "->content=" + reportHWParams);
        Single<ReportSourceResponse> request = null;
        try {
            // Only service creation and body building run here; the HTTP request itself starts
            // when the returned Single is subscribed, on the IO scheduler.
            request = DordeNoHttpCore.getServiceInstance(ReportApi.class, url)
                    .hwReport(PostParamsBuilder.buildRequestBody(url, reportHWParams))
                    .subscribeOn(Schedulers.io());
        } catch (Exception e) {
            Logger.logError("DordeNoHttpCore", TAG + "->" + url + "->e=" + e.getMessage(), e);
            // Setup failures reach the subscriber as onError rather than escaping to the caller.
            return Single.error(e);
        }
        return request;
    }


    /**
     * Builds the report params on an IO thread, then posts them to the source report endpoint.
     */

    public static Observable<ReportSourceResponse> reportSourceAsync(final String name, final String param) {
        // Nothing runs until subscription; one payload is emitted and then completion, so flatMap
        // issues exactly one reportSource call.
        return Observable.create(new ObservableOnSubscribe<JSONObject>() {
            @Override
            public void subscribe(ObservableEmitter<JSONObject> emitter) throws Exception {
                emitter.onNext(buildReportParams(name, param));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .flatMap(new Function<JSONObject, ObservableSource<ReportSourceResponse>>() {
                    @Override
                    public ObservableSource<ReportSourceResponse> apply(JSONObject jsonObject) throws Exception {
                        return reportSource(jsonObject);
                    }
                });
    }

    public static Observable<ReportSourceResponse> reportSource(JSONObject reportSourceParams) {
        String url = "api/rest/drc/sourceReport";
        Logger.log("DordeNoHttpCore", TAG + "->" + url + "->content=" + reportSourceParams.toString());
        Observable<ReportSourceResponse> request = null;
        try {
            // Same setup-then-subscribe pattern as reportHardware; ReportApi declares this
            // endpoint as an Observable, which lets reportSourceAsync flatMap it directly.
            request = DordeNoHttpCore.getServiceInstance(ReportApi.class, url)
                    .sourceReport(PostParamsBuilder.buildRequestBody(url, reportSourceParams)).subscribeOn(Schedulers.io());
        } catch (Exception e) {
            Logger.logError("DordeNoHttpCore", TAG + "->" + url + "->e=" + e.getMessage(), e);
            return Observable.error(e);
        }
        return request;

    }

    /**
     * Sends link-record JSON the caller has built, passed through unchanged and without the device
     * fields that buildReportParams adds.
     */
    public static Single<ReportThirdtResponse> reportLinkRecord(JSONObject linkRecordParams) {
        String url = "api/rest/drc/link/record";
        Logger.log("DordeNoHttpCore", TAG + "->" + url + "->content=" + linkRecordParams);
        Single<ReportThirdtResponse> request = null;
        try {
            request = DordeNoHttpCore.getServiceInstance(ReportApi.class, url)
                    .linkRecord(PostParamsBuilder.buildRequestBody(url, linkRecordParams))
                    .subscribeOn(Schedulers.io());
        } catch (Exception e) {
            Logger.logError("DordeNoHttpCore", TAG + "->" + url + "->e=" + e.getMessage(), e);
            return Single.error(e);
        }
        return request;
    }

}
