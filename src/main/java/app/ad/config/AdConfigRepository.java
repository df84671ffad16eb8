/*
 * Builds and sends the ad config request for one country. It wraps the country code in a JSON
 * object, gets the Retrofit service from the shared HTTP core for the same path, and lets
 * PostParamsBuilder turn the path and JSON into a request body. It then returns the resulting
 * Single; the INSTANCE singleton keeps no state.
 */
package app.ad.config;

import com.dordeno.mobile.platform.httpcore.PostParamsBuilder;
import com.dordeno.mobile.platform.httpcore.DordeNoHttpCore;
import com.dordeno.moblie.component.qvadconfig.model.AdConfigResp;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.RequestBody;

import org.json.JSONObject;

public final class AdConfigRepository {
    public static final AdConfigRepository INSTANCE = new AdConfigRepository();

    public final Single<AdConfigResp> fetchAdConfig(String countryCode) {
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        Single<AdConfigResp> adConfigBody;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("country", countryCode);
            String adConfigUrl = "/api/rest/support/advertise/config";
            AdConfigApi adConfigApi = DordeNoHttpCore.getServiceInstance(AdConfigApi.class, adConfigUrl);
            RequestBody requestBody = PostParamsBuilder.buildRequestBody(adConfigUrl, jsonObject);
            Intrinsics.checkNotNullExpressionValue(requestBody, "PostParamsBuilder.buildR\u2026uestBody(url, jsonObject)");
            adConfigBody = adConfigApi.requestAdConfig(requestBody);
        } catch (Exception e) {
            // Any failure while building the request is delivered through the returned Single
            // instead of being thrown, so callers see every error in onError.
            adConfigBody = Single.error(e);
            Intrinsics.checkNotNullExpressionValue(adConfigBody, "Single.error(e)");
        }
        return adConfigBody;
    }
}
