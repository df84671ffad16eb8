/*
 * Retrofit interface for three POST endpoints of the support service. Each method takes a prebuilt
 * request body and emits the decoded response as an RxJava Observable. SupportApiProxy builds
 * those bodies and calls these methods.
 */
package support.api;

import com.dordeno.mobile.platform.support.api.model.AlgoModelV2Response;
import com.dordeno.mobile.platform.support.api.model.AppConfigResponse;
import com.dordeno.mobile.platform.support.api.model.BannerConfig;

import okhttp3.RequestBody;

import retrofit2.http.POST;

public interface SupportApi {
    @POST("/api/rest/support/appConfig/queryBanner")
    io.reactivex.Observable<BannerConfig> queryBanner(@retrofit2.http.Body RequestBody body);

    @POST("/api/rest/support/efficacy/queryEfficacy")
    io.reactivex.Observable<AppConfigResponse> queryEfficacy(@retrofit2.http.Body RequestBody body);

    @POST("/api/rest/support/algoModel/v2/query")
    io.reactivex.Observable<AlgoModelV2Response> queryAlgoModelV2(@retrofit2.http.Body RequestBody body);
}
