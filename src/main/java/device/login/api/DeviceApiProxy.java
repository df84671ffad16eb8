package device.login.api;

import com.dordeno.mobile.platform.device.api.model.DeviceResponse;
import com.dordeno.mobile.platform.device.model.DeviceRequest;
import com.dordeno.mobile.platform.httpcore.PostParamsBuilder;
import com.dordeno.mobile.platform.httpcore.DordeNoHttpCore;

import app.log2.Logger;

import e.k.e.e_2;

import g.a.l_2;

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
    public static l_2<DeviceResponse> registerDevice(DeviceRequest deviceRequest) {
        // Any exception while serializing the request or building the call is logged here and not
        // thrown to the caller.
        try {
            final String json = new e_2().r(deviceRequest);
            // The request is turned into JSON text and parsed back, because buildRequestBody takes
            // a JSONObject.
            JSONObject js = new JSONObject(json);
            return DordeNoHttpCore.getServiceInstance(DeviceRegisterApi.class, "/api/rest/dc/v2/register").register(PostParamsBuilder.buildRequestBody("/api/rest/dc/v2/register", js, false)).C0(g.a.h0.a.c());
        } catch (Exception e) {
            Logger.logError("DordeNoHttpCore", "DeviceApiProxy->" + "e=" + e.getMessage(), e);
            return l_2.J(e);
        }
    }
}
