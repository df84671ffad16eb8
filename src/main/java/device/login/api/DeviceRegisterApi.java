package device.login.api;

import com.dordeno.mobile.platform.device.api.model.DeviceResponse;

import l.a0;

import o.r.l_2;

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
    @l_2("/api/rest/dc/v2/register")
    g.a.l_2<DeviceResponse> register(@o.r.a a0 requestBody);
}
