/*
 * Sends one route request through the HTTP core. It gets a RouteService keyed by the router API
 * path, builds the request body for that same path from the JSON params, and posts it to the full
 * URL on the IO scheduler. A synchronous failure while getting the service or building the body is
 * logged and returned as an error Observable, so callers still receive it through onError.
 */
package app.route.api;

import com.dordeno.mobile.platform.httpcore.PostParamsBuilder;
import com.dordeno.mobile.platform.httpcore.DordeNoHttpCore;
import com.dordeno.mobile.platform.route.api.model.RouteConfigResponse;

import app.log2.Logger;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

public class RouteApiClient {
    private static final String TAG = RouteApiClient.class.getSimpleName();

    public static Observable<RouteConfigResponse> fetchRoute(String fullUrl, JSONObject params) {
        Logger.log("DordeNoHttpCore", TAG + "->" + fullUrl + "->content=" + params);
        try {
            // The same API path string is used both to look up the service and to build the body,
            // so the two must stay in step.
            return DordeNoHttpCore.getServiceInstance(RouteService.class, "api/rest/router/domain/get")
                    .fetchRoute(fullUrl, PostParamsBuilder.buildRequestBody("api/rest/router/domain/get", params, false)).subscribeOn(Schedulers.io());
        } catch (Exception e) {
            Logger.logError("DordeNoHttpCore", TAG + "->" + fullUrl + "->e=" + e.getMessage(), e);
            return Observable.error(e);
        }
    }
}
