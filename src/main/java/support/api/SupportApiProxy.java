/*
 * Turns method arguments into JSON request bodies for the three SupportApi endpoints. Each call
 * gets a service instance from DordeNoHttpCore and wraps the JSON with PostParamsBuilder, both
 * keyed by the endpoint path. It returns the Retrofit Observable set to subscribe on the io
 * scheduler, so the request runs off the caller's thread once someone subscribes. Optional fields
 * are left out of the JSON rather than sent as defaults.
 */
package support.api;

import io.reactivex.schedulers.Schedulers;
import android.text.TextUtils;

import app.log2.Logger;

import com.dordeno.mobile.platform.httpcore.PostParamsBuilder;
import com.dordeno.mobile.platform.httpcore.DordeNoHttpCore;
import com.dordeno.mobile.platform.support.api.model.AlgoModelV2Req;
import com.dordeno.mobile.platform.support.api.model.AlgoModelV2Response;
import com.dordeno.mobile.platform.support.api.model.AppConfigResponse;
import com.dordeno.mobile.platform.support.api.model.BannerConfig;

import io.reactivex.Observable;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds JSON bodies for SupportApi calls; any exception while building is logged and passed to
 * Observable.error rather than thrown to the caller.
 */
public class SupportApiProxy {
    /**
     * country, lang and infoType are always sent; modelCode is added only when it is neither null
     * nor empty.
     */
    public static Observable<BannerConfig> queryBanner(String country, String lang, int infoType, String modelCode) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("country", country);
            jsonObject.put("lang", lang);
            jsonObject.put("infoType", infoType);
            if (!TextUtils.isEmpty(modelCode)) {
                jsonObject.put("modelCode", modelCode);
            }
            // The path given here and to buildRequestBody is the same string as the @POST path of
            // queryBanner.
            SupportApi supportApi = DordeNoHttpCore.getServiceInstance(SupportApi.class, "/api/rest/support/appConfig/queryBanner");
            return supportApi.queryBanner(PostParamsBuilder.buildRequestBody("/api/rest/support/appConfig/queryBanner", jsonObject))
                    .subscribeOn(Schedulers.io());
        } catch (Exception e) {
            Logger.logError("DordeNoHttpCore", "SupportApiProxy->e=" + e.getMessage(), e);
            return Observable.error(e);
        }
    }

    public static Observable<AppConfigResponse> queryEfficacy(String country, String lang, int deliveryType, String detailDelivery, boolean isNewUser) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("country", country);
            jsonObject.put("lang", lang);
            // The boolean is sent as a number: true becomes userType 1 and false becomes 2.
            jsonObject.put("userType", isNewUser ? 1 : 2);
            // A deliveryType of 0 means "not set" and leaves the key out of the body.
            if (deliveryType != 0) {
                jsonObject.put("deliveryType", deliveryType);
            }
            // Only null is omitted here. An empty string is still sent, unlike modelCode in
            // queryBanner, which is checked with isEmpty.
            if (detailDelivery != null) {
                jsonObject.put("detailDelivery", detailDelivery);
            }
            SupportApi supportApi = DordeNoHttpCore.getServiceInstance(SupportApi.class, "/api/rest/support/efficacy/queryEfficacy");
            return supportApi.queryEfficacy(PostParamsBuilder.buildRequestBody("/api/rest/support/efficacy/queryEfficacy", jsonObject))
                    .subscribeOn(Schedulers.io());
        } catch (Exception e) {
            Logger.logError("DordeNoHttpCore", "SupportApiProxy->e=" + e.getMessage(), e);
            return Observable.error(e);
        }
    }

    /**
     * A null req fails at the first field read; the catch block then turns that into an error
     * Observable.
     */
    public static Observable<AlgoModelV2Response> queryAlgoModelV2(AlgoModelV2Req req) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("cpu", req.cpuName);
            jsonObject.put("gpu", req.gpuName);
            jsonObject.put("phoneModel", req.phoneModel);
            jsonObject.put("osVersion", req.osVersion);
            JSONArray array = new JSONArray();
            // A null typeList still sends typeList, as an empty array.
            if (req.typeList != null) {
                for (AlgoModelV2Req.AlgoData item : req.typeList) {
                    JSONObject json = new JSONObject();
                    json.put("algoType", item.algoType);
                    json.put("platform", item.platform);
                    // A negative accuracy means "unspecified": with -1 the item carries only
                    // algoType and platform.
                    if (item.modelAccuracy >= 0) {
                        json.put("modelAccuracy", item.modelAccuracy);
                    }
                    array.put(json);
                }
            }
            jsonObject.put("typeList", array);
            SupportApi supportApi = DordeNoHttpCore.getServiceInstance(SupportApi.class, "/api/rest/support/algoModel/v2/query");
            return supportApi.queryAlgoModelV2(PostParamsBuilder.buildRequestBody("/api/rest/support/algoModel/v2/query", jsonObject))
                    .subscribeOn(Schedulers.io());
        } catch (Exception e) {
            Logger.logError("DordeNoHttpCore", "queryAlgoModelV2->e=" + e.getMessage(), e);
            return Observable.error(e);
        }
    }
}
