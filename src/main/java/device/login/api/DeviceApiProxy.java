/*
 * Turns a DeviceRequest into the POST body for the register endpoint and returns the Retrofit call
 * as an Observable subscribed on the IO scheduler. The request is serialized with Gson, wrapped in
 * a JSONObject and passed to PostParamsBuilder. A failure while building the call is logged and
 * returned as an error Observable instead of being thrown, so it reaches the subscriber's onError.
 */
package device.login.api;

import io.reactivex.schedulers.Schedulers;
import com.dordeno.mobile.platform.device.api.model.DeviceResponse;
import com.dordeno.mobile.platform.device.model.DeviceRequest;
import com.dordeno.mobile.platform.httpcore.PostParamsBuilder;
import com.dordeno.mobile.platform.httpcore.DordeNoHttpCore;

import app.log2.Logger;

import com.google.gson.Gson;

import io.reactivex.Observable;

import org.json.JSONObject;

/**
 * 代理{@link DeviceRegisterApi}
 *
 */
public class DeviceApiProxy {

    /**
     * Register device.
     *
     * @param deviceRequest the device request
     * @return the response stream
     */
    public static Observable<DeviceResponse> registerDevice(DeviceRequest deviceRequest) {
        try {
            final String json = new Gson().toJson(deviceRequest);
            JSONObject js = new JSONObject(json);
            return DordeNoHttpCore.getServiceInstance(DeviceRegisterApi.class, "/api/rest/dc/v2/register").register(PostParamsBuilder.buildRequestBody("/api/rest/dc/v2/register", js, false)).subscribeOn(Schedulers.io());
        } catch (Exception e) {
            Logger.logError("DordeNoHttpCore", "DeviceApiProxy->" + "e=" + e.getMessage(), e);
            return Observable.error(e);
        }
    }
}
