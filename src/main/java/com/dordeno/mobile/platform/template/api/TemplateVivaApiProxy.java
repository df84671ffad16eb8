/*
 * Keeps no state, and each call looks up a TemplateVivaApi instance for its own path through
 * DordeNoHttpCore, so the two methods are independent and can be called in any order. Exceptions
 * thrown while a call is being built are logged under the DordeNoHttpCore category with this
 * class's tag.
 */
package com.dordeno.mobile.platform.template.api;

import com.dordeno.mobile.platform.httpcore.GetParamsBuilder;
import com.dordeno.mobile.platform.httpcore.DordeNoHttpCore;
import com.dordeno.mobile.platform.template.api.model.SpecificTemplateGroupResponse;
import com.dordeno.mobile.platform.template.api.model.TemplateCenterResponse;

import app.log2.Logger;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import java.util.Map;

import org.json.JSONObject;

/**
 * Static wrappers over TemplateVivaApi, following the same pattern as TemplateApiProxy: log, build
 * a parameter map, call, and hand any exception to Observable.error instead of throwing.
 */
public class TemplateVivaApiProxy {
    public static final String TAG = "TemplateVivaApiProxy";

    public static Observable<TemplateCenterResponse> getTemplateCenter(JSONObject contentJson) {
        // Same text as TemplateVivaApi.TEMPLATE_CENTER, but written as a literal instead of
        // referencing the constant, so a change to one is not picked up by the other.
        String url = "/api/rest/tc/getTemplateGroupListByModel";
        Logger.log("DordeNoHttpCore", TAG + "->" + url + "->content=" + contentJson);
        try {
            TemplateVivaApi api = DordeNoHttpCore.getServiceInstance(TemplateVivaApi.class, url);
            Map<String, Object> requestBody = GetParamsBuilder.buildRequestBody(url, contentJson, false);
            return api.getTemplateCenter(requestBody).subscribeOn(Schedulers.io());
        } catch (Exception e) {
            Logger.logError("DordeNoHttpCore", TAG + "->" + url + "->e=" + e.getMessage(), e);
            return Observable.error(e);
        }
    }

    public static Observable<SpecificTemplateGroupResponse> getSpecificSizeTemplateGroup(JSONObject contentJson) {
        // Equals SPECIFIC_SIZE_TEMPLATE_GROUP_V2, the path the interface method is annotated with,
        // and like it has no leading slash.
        String url = "api/rest/tc/getSpecificSizeTemplateGroupV2";
        Logger.log("DordeNoHttpCore", TAG + "->" + url + "->content=" + contentJson);
        try {
            TemplateVivaApi api = DordeNoHttpCore.getServiceInstance(TemplateVivaApi.class, url);
            Map<String, Object> requestBody = GetParamsBuilder.buildRequestBody(url, contentJson, false);
            // Returns SpecificTemplateGroupResponse, the same type as
            // TemplateApiProxy.getSpecificTemplateGroup, though from a different endpoint.
            return api.getSpecificSizeTemplateGroup(requestBody).subscribeOn(Schedulers.io());
        } catch (Exception e) {
            Logger.logError("DordeNoHttpCore", TAG + "->" + url + "->e=" + e.getMessage(), e);
            return Observable.error(e);
        }
    }
}
