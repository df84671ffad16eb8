/*
 * Retrofit calls for VIP perform and query; the leading slash on the perform path makes Retrofit
 * resolve it from the host root, not from the base URL's path.
 */
package app.platform.mobile.sdk.vip;

import com.dordeno.mobile.platform.iap.model.VipPerformResp;
import com.dordeno.mobile.platform.iap.model.VipQueryResp;

import io.reactivex.Single;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface VipApi {

    @POST("/api/rest/commerce/integrate/vip/perform")
    Single<VipPerformResp> performVip(@Body RequestBody requestBody);

    @POST("api/rest/commerce/integrate/vip/query")
    Single<VipQueryResp> queryVip(@Body RequestBody requestBody);
}
