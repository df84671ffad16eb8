/*
 * Retrofit service declaring six POST report calls. Each takes a caller-built request body and
 * returns an RxJava Observable of its own response model.
 */
package app.report.api;

import com.dordeno.mobile.platform.report.api.model.AppsFlyerPushResponse;
import com.dordeno.mobile.platform.report.api.model.ChangeLinkResponse;
import com.dordeno.mobile.platform.report.api.model.ReportCrashResponse;
import com.dordeno.mobile.platform.report.api.model.ReportErrorResponse;
import com.dordeno.mobile.platform.report.api.model.ReportUACResponse;
import com.dordeno.mobile.platform.report.api.model.ReportVCMResponse;

import okhttp3.RequestBody;

import retrofit2.http.POST;

public interface ReportApi {

    String REQUEST_URL_CRASH = "api/rest/report/crash";
    String REQUEST_URL_ERROR = "api/rest/report/app/error";
    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment of the base URL. Paths without one are appended to the base URL's path.
     */
    String REQUEST_URL_APPSFLYER = "/api/rest/report/attribution/appflyer/push";
    String REQUEST_URL_UAC = "api/rest/report/v3/uacs2s";
    String REQUEST_URL_VCM = "api/rest/report/vcmdeeplink";
    /**
     * Like the attribution push path, this one starts with a slash and so is resolved from the
     * host root.
     */
    String REQUEST_CHANGE_LINK = "/api/rest/report/change/deeplink";


    @POST(REQUEST_CHANGE_LINK)
    io.reactivex.Observable<ChangeLinkResponse> changeDeepLink(@retrofit2.http.Body RequestBody body);


    @POST(REQUEST_URL_CRASH)
    io.reactivex.Observable<ReportCrashResponse> crashReport(@retrofit2.http.Body RequestBody body);

    @POST(REQUEST_URL_UAC)
    io.reactivex.Observable<ReportUACResponse> uacReport(@retrofit2.http.Body RequestBody body);

    @POST(REQUEST_URL_ERROR)
    io.reactivex.Observable<ReportErrorResponse> errorReport(@retrofit2.http.Body RequestBody body);

    @POST(REQUEST_URL_APPSFLYER)
    io.reactivex.Observable<AppsFlyerPushResponse> appsFlyerPush(@retrofit2.http.Body RequestBody body);

    @POST(REQUEST_URL_VCM)
    io.reactivex.Observable<ReportVCMResponse> vcmDeepLink(@retrofit2.http.Body RequestBody body);

}
