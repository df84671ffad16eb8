/*
 * Builds OkHttp bodies for POST calls. Each body starts from the common request JSON for a
 * business code, adds the caller's content under "content" when it is non-null, and is sent as
 * application/json text. One variant removes the top-level "user" entry. The deprecated isAuto
 * overload ignores its flag and passes a null CommonParam.
 */
package com.dordeno.mobile.platform.httpcore;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PostParamsBuilder extends ParamsBuilder {

    /**
     * 构建okhttp body
     */
    public static RequestBody buildRequestBody(String businessCode, JSONObject content) throws IllegalArgumentException, JSONException {
        return buildRequestBody(businessCode, content, true);
    }

    /**
     * 不添加用户信息
     */
    public static RequestBody buildRequestBodyWithoutUser(String businessCode, JSONObject content) throws IllegalArgumentException, JSONException {
        JSONObject bodyJson = buildCommonRequestJSON(businessCode, "POST", null);
        // The removal runs before content is added, so a "user" key nested inside content is kept.
        if (bodyJson.has("user")) {
            bodyJson.remove("user");
        }
        if (content != null) {
            bodyJson.put("content", content);
        }
        return RequestBody.create(MediaType.parse("application/json"), bodyJson.toString());
    }

    /**
     * @deprecated isAuto 参数已舍弃
     * <p>
     * 构建okhttp body
     */
    @Deprecated
    public static RequestBody buildRequestBody(String businessCode, JSONObject content, boolean isAuto) throws IllegalArgumentException, JSONException {
        return buildRequestBody(businessCode, content, null);
    }

    /**
     * 构建okhttp body ，自定义
     */
    public static RequestBody buildRequestBody(String businessCode, JSONObject content, CommonParam commonParam) throws IllegalArgumentException, JSONException {
        JSONObject bodyJson = buildCommonRequestJSON(businessCode, "POST", commonParam);
        // A null content leaves the key out entirely instead of writing a JSON null.
        if (content != null) {
            bodyJson.put("content", content);
        }
        return RequestBody.create(MediaType.parse("application/json"), bodyJson.toString());
    }
}
