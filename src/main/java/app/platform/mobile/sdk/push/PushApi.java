/*
 * Retrofit declaration that POSTs a prebuilt body to the push token report path and emits the
 * parsed response.
 */
package app.platform.mobile.sdk.push;

import com.dordeno.mobile.platform.mcenter.model.PushClientResponse;

import okhttp3.RequestBody;

import retrofit2.http.POST;

public interface PushApi {

    /**
     * 上报推送 token
     */
    @POST("api/rest/mc/push/reportToken/v2")
    io.reactivex.Observable<PushClientResponse> reportToken(@retrofit2.http.Body RequestBody requestBody);

}
