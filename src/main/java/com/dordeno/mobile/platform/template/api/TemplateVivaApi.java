/*
 * Declares the Retrofit service that TemplateVivaApiProxy calls: two GET endpoints, each taking a
 * map whose entries Retrofit sends as query parameters and returning an RxJava Observable of the
 * parsed response.
 */
package com.dordeno.mobile.platform.template.api;

import com.dordeno.mobile.platform.template.api.model.SpecificTemplateGroupResponse;
import com.dordeno.mobile.platform.template.api.model.TemplateCenterResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface TemplateVivaApi {

    String TEMPLATE_CENTER = "/api/rest/tc/getTemplateGroupListByModel";
    String SPECIFIC_SIZE_TEMPLATE_GROUP = "/api/rest/tc/getSpecificSizeTemplateGroup";
    String SPECIFIC_SIZE_TEMPLATE_GROUP_V2 = "api/rest/tc/getSpecificSizeTemplateGroupV2";

    /**
     * Annotation values must be compile-time constants, which these String fields are.
     */
    @GET(TEMPLATE_CENTER)
    Observable<TemplateCenterResponse> getTemplateCenter(@QueryMap Map<String, Object> params);
    @GET(SPECIFIC_SIZE_TEMPLATE_GROUP_V2)
    Observable<SpecificTemplateGroupResponse> getSpecificSizeTemplateGroup(@QueryMap Map<String, Object> params);
}
