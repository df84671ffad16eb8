package app.report.api;

import com.dordeno.mobile.platform.report.api.model.AppsFlyerPushResponse;
import com.dordeno.mobile.platform.report.api.model.ChangeLinkResponse;
import com.dordeno.mobile.platform.report.api.model.ReportCrashResponse;
import com.dordeno.mobile.platform.report.api.model.ReportErrorResponse;
import com.dordeno.mobile.platform.report.api.model.ReportUACResponse;
import com.dordeno.mobile.platform.report.api.model.ReportVCMResponse;

import l.a0;

import o.r.l_2;

/**
 * Each method takes a body already built by PostParamsBuilder in ReportApiProxy.
 */
public interface ReportApi {

    String REQUEST_URL_CRASH = "api/rest/report/crash";
    String REQUEST_URL_ERROR = "api/rest/report/app/error";
    /**
     * REQUEST_URL_APPSFLYER and REQUEST_CHANGE_LINK begin with "/" while the other paths do not.
     * Each constant is also the key for getServiceInstance and buildRequestBody, so editing one
     * changes all of its uses.
     */
    String REQUEST_URL_APPSFLYER = "/api/rest/report/attribution/appflyer/push";
    String REQUEST_URL_UAC = "api/rest/report/v3/uacs2s";
    String REQUEST_URL_VCM = "api/rest/report/vcmdeeplink";
    String REQUEST_CHANGE_LINK = "/api/rest/report/change/deeplink";


    @l_2(REQUEST_CHANGE_LINK)
    g.a.l_2<ChangeLinkResponse> changeDeepLink(@o.r.a a0 body);


    @l_2(REQUEST_URL_CRASH)
    g.a.l_2<ReportCrashResponse> crashReport(@o.r.a a0 body);

    @l_2(REQUEST_URL_UAC)
    g.a.l_2<ReportUACResponse> uacReport(@o.r.a a0 body);

    @l_2(REQUEST_URL_ERROR)
    g.a.l_2<ReportErrorResponse> errorReport(@o.r.a a0 body);

    @l_2(REQUEST_URL_APPSFLYER)
    g.a.l_2<AppsFlyerPushResponse> appsFlyerPush(@o.r.a a0 body);

    @l_2(REQUEST_URL_VCM)
    g.a.l_2<ReportVCMResponse> vcmDeepLink(@o.r.a a0 body);

}
