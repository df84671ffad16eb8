/*
 * Retrofit interface declaring three POST endpoints that each take a prebuilt request body and
 * return the response as an RxJava stream; ReportRequest creates its instance and drives each
 * call.
 */
package app.report.net;

import com.dordeno.mobile.platform.report.api.model.ReportSourceResponse;
import com.dordeno.mobile.platform.report.api.model.ReportThirdtResponse;

import io.reactivex.Single;

import okhttp3.RequestBody;

import retrofit2.http.POST;

public interface ReportApi {

    @POST("/api/rest/drc/hw")
    Single<ReportSourceResponse> hwReport(@retrofit2.http.Body RequestBody body);

    @POST("api/rest/drc/sourceReport")
    io.reactivex.Observable<ReportSourceResponse> sourceReport(@retrofit2.http.Body RequestBody body);

    @POST("api/rest/drc/link/record")
    Single<ReportThirdtResponse> linkRecord(@retrofit2.http.Body RequestBody body);

}
