/*
 * Declares a Retrofit POST endpoint that sends a prebuilt request body to the ad config path and
 * emits one parsed response.
 */
package app.ad.config;

import com.dordeno.moblie.component.qvadconfig.model.AdConfigResp;

import io.reactivex.Single;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AdConfigApi {
    @POST("/api/rest/support/advertise/config")
    Single<AdConfigResp> requestAdConfig(@Body RequestBody body);
}
