package com.dordeno.mobile.platform.httpcore;

import android.text.TextUtils;

import com.dordeno.mobile.platform.httpcore.provider.HttpClientProvider;
import com.dordeno.mobile.platform.httpcore.provider.HttpConfig;
import com.dordeno.mobile.platform.httpcore.provider.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The common part of every platform request: the API path, the method, the app, the device and a
 * "user" block. The builders add the caller's "content".
 */
public class ParamsBuilder {

    public static JSONObject buildCommonRequestJSON(String businessCode, String method, CommonParam commonParam)
            throws IllegalArgumentException, JSONException {
        if (TextUtils.isEmpty(businessCode)) {
            throw new IllegalArgumentException("businessCode must not be empty");
        }
        HttpConfig config = DordeNoHttpCore.getHttpConfig();
        if (config == null) {
            throw new IllegalArgumentException("DordeNoHttpCore is not initialised");
        }
        HttpClientProvider provider = DordeNoHttpCore.getHttpClientProvider();
        HttpParams params = provider == null ? null : provider.getHttpParams(businessCode);

        JSONObject json = new JSONObject();
        json.put("api", businessCode);
        json.put("method", method);
        json.put("appKey", config.appKey);
        json.put("productId", commonParam != null && commonParam.produceId != null
                ? commonParam.produceId : String.valueOf(config.productId));
        json.put("timestamp", System.currentTimeMillis());
        JSONObject user = new JSONObject();
        if (params != null) {
            json.putOpt("deviceId", params.getDeviceId());
            json.putOpt("regionCode", params.getRegionCode());
            json.putOpt("language", params.getLanguage());
            user.putOpt("userId", params.getUserId());
            user.putOpt("token", params.getToken());
        }
        if (commonParam != null) {
            user.putOpt("userId", commonParam.userId);
            user.putOpt("token", commonParam.userToken);
        }
        json.put("user", user);
        return json;
    }
}
