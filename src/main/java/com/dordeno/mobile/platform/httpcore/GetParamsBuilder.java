/*
 * Builds a GET parameter map. The caller's JSON content goes under "content", then every top-level
 * entry of the common request JSON is added. That common JSON is built with no CommonParam and
 * converted to a HashMap through Gson text.
 */
package com.dordeno.mobile.platform.httpcore;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GetParamsBuilder extends ParamsBuilder {
    public static Map<String, Object> buildRequestBody(String businessCode, JSONObject content) throws IllegalArgumentException, JSONException {
        return buildRequestBody(businessCode, content, true);
    }

    /**
     * @deprecated isAuto 参数已舍弃
     */
    @Deprecated
    public static Map<String, Object> buildRequestBody(String businessCode, JSONObject content, boolean isAuto) throws IllegalArgumentException, JSONException {
        Map<String, Object> temp = new HashMap<>();
        temp.put("content", content);
        // The null CommonParam means GET requests never carry caller-supplied user fields.
        JSONObject result = buildCommonRequestJSON(businessCode, "GET", null);
        Gson gson=new Gson();
        // Gson maps untyped JSON numbers to Double and nested objects to maps. Because putAll runs
        // after the content entry, a "content" key in the common JSON would replace the caller's
        // value.
        Map<String,Object> map=gson.fromJson(result.toString(), new TypeToken<HashMap<String, Object>>() {
        }.getType());
        if (map != null && !map.isEmpty()) {
            temp.putAll(map);
        }
        return temp;
    }
}
