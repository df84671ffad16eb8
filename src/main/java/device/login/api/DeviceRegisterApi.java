package device.login.api;

import com.dordeno.mobile.platform.device.api.model.DeviceResponse;

import okhttp3.RequestBody;

import retrofit2.http.POST;

/**
 * The interface Device register api.
 */
public interface DeviceRegisterApi {

    /**
     * Register device.
     *
     * @param requestBody the request body
     * @return the response stream
     */
    @POST("/api/rest/dc/v2/register")
    io.reactivex.Observable<DeviceResponse> register(@retrofit2.http.Body RequestBody requestBody);
}
