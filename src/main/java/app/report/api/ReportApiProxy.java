/*
 * Static wrappers that each send a JSONObject to one report endpoint and hand back the pending
 * response stream. Every method passes the same endpoint constant to getServiceInstance and to
 * buildRequestBody. Nothing is sent until the returned Observable is subscribed, and then the
 * request runs on the RxJava io scheduler. Failures of the request itself arrive through that
 * Observable, not through the catch blocks.
 */
package app.report.api;

import io.reactivex.schedulers.Schedulers;
import com.dordeno.mobile.platform.httpcore.PostParamsBuilder;
import com.dordeno.mobile.platform.httpcore.DordeNoHttpCore;
import com.dordeno.mobile.platform.report.api.model.AppsFlyerPushResponse;
import com.dordeno.mobile.platform.report.api.model.ChangeLinkResponse;
import com.dordeno.mobile.platform.report.api.model.ReportCrashResponse;
import com.dordeno.mobile.platform.report.api.model.ReportErrorResponse;
import com.dordeno.mobile.platform.report.api.model.ReportUACResponse;
import com.dordeno.mobile.platform.report.api.model.ReportVCMResponse;

import app.log2.Logger;

import io.reactivex.Observable;

import org.json.JSONObject;

/**
 * Every method logs under "DordeNoHttpCore" and uses one endpoint constant for both the service
 * lookup and the body. Exceptions from either step are logged and passed to Observable.error instead of being
 * thrown.
 */
public class ReportApiProxy {

    /**
     * Prefix of the log text built by reportUac and reportVcm.
     */
    public static final String TAG = "b";

    public static Observable<ChangeLinkResponse> changeDeepLink(JSONObject params) {
        // Logs only a bracketed label, not the payload, unlike reportUac and reportVcm.
        Logger.log("DordeNoHttpCore", "[changeDeepLink]");
        try {
            return DordeNoHttpCore.getServiceInstance(ReportApi.class, ReportApi.REQUEST_CHANGE_LINK)
                    .changeDeepLink(PostParamsBuilder.buildRequestBody(ReportApi.REQUEST_CHANGE_LINK, params))
                    .subscribeOn(Schedulers.io());
        } catch (Exception e) {
            Logger.logError("DordeNoHttpCore", "[changeDeepLink]",e);
            return Observable.error(e);
        }
    }




    public static Observable<ReportCrashResponse> reportCrash(JSONObject body) {
        Logger.log("DordeNoHttpCore", "[crash]");
        try {
            return DordeNoHttpCore.getServiceInstance(ReportApi.class, ReportApi.REQUEST_URL_CRASH)
                    .crashReport(PostParamsBuilder.buildRequestBody(ReportApi.REQUEST_URL_CRASH, body))
                    .subscribeOn(Schedulers.io());
        } catch (Exception e) {
            Logger.logError("DordeNoHttpCore", "[crash]",e);
            return Observable.error(e);
        }
    }

    public static Observable<ReportUACResponse> reportUac(JSONObject body) {
        // The log text includes the full body. For example, a body {"k":1} gives
        // b->api/rest/report/v3/uacs2s->content={"k":1}, and a null body prints as "null" before
        // the try.
        String content = TAG + "->" + ReportApi.REQUEST_URL_UAC + "->content=" + body;
        Logger.log("DordeNoHttpCore", content);
        try {
            return DordeNoHttpCore.getServiceInstance(ReportApi.class, ReportApi.REQUEST_URL_UAC)
                    .uacReport(PostParamsBuilder.buildRequestBody(ReportApi.REQUEST_URL_UAC, body))
                    .subscribeOn(Schedulers.io());
        } catch (Exception e) {
            // The error log repeats the prefix and endpoint and adds the exception message.
            // getMessage may be null, in which case the text ends in "e=null".
            Logger.logError("DordeNoHttpCore", TAG + "->" + ReportApi.REQUEST_URL_UAC + "->e="+e.getMessage(),e);
            return Observable.error(e);
        }
    }

    public static Observable<ReportErrorResponse> reportError(JSONObject body) {
        Logger.log("DordeNoHttpCore", "[error]");
        try {
            return DordeNoHttpCore.getServiceInstance(ReportApi.class, ReportApi.REQUEST_URL_ERROR)
                    .errorReport(PostParamsBuilder.buildRequestBody(ReportApi.REQUEST_URL_ERROR, body))
                    .subscribeOn(Schedulers.io());
        } catch (Exception e) {
            Logger.logError("DordeNoHttpCore", "[error]",e);
            return Observable.error(e);
        }
    }

    /**
     * Posts to the attribution push path, which starts with a slash, so the request goes to the
     * host root rather than under the base URL path.
     */
    public static Observable<AppsFlyerPushResponse> getAppsFlyerPushData(JSONObject body) {
        Logger.log("DordeNoHttpCore", "[getAppsFlyerPushData]");
        try {
            return DordeNoHttpCore.getServiceInstance(ReportApi.class, ReportApi.REQUEST_URL_APPSFLYER)
                    .appsFlyerPush(PostParamsBuilder.buildRequestBody(ReportApi.REQUEST_URL_APPSFLYER, body))
                    .subscribeOn(Schedulers.io());
        } catch (Exception e) {
            Logger.logError("DordeNoHttpCore", "[getAppsFlyerPushData]",e);
            return Observable.error(e);
        }
    }

    public static Observable<ReportVCMResponse> reportVcm(JSONObject body) {
        // Builds the same prefix, endpoint and body log text as reportUac, here with the VCM path.
        String content = TAG + "->" + ReportApi.REQUEST_URL_VCM + "->content=" + body;
        Logger.log("DordeNoHttpCore", content);
        try {
            return DordeNoHttpCore.getServiceInstance(ReportApi.class, ReportApi.REQUEST_URL_VCM)
                    .vcmDeepLink(PostParamsBuilder.buildRequestBody(ReportApi.REQUEST_URL_VCM, body))
                    .subscribeOn(Schedulers.io());
        } catch (Exception e) {
            // Failures are logged with the endpoint and message, then returned as an error
            // Observable so a subscriber sees them in onError.
            Logger.logError("DordeNoHttpCore",TAG + "->" + ReportApi.REQUEST_URL_VCM + "->e="+e.getMessage(),e);
            return Observable.error(e);
        }
    }
}
