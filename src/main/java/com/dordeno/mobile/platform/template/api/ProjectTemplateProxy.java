/*
 * Turns plain arguments into JSON bodies for the four project-template center endpoints and
 * returns the matching Observable from ProjectTemplateApi. Nothing is sent when a method returns;
 * the request runs once the caller subscribes, and the subscription work happens on the io
 * scheduler. No observeOn is applied, so results arrive off the caller's thread, and callers that
 * touch UI must switch threads themselves. All methods are static and keep no state between calls.
 */
package com.dordeno.mobile.platform.template.api;

import com.dordeno.mobile.platform.httpcore.PostParamsBuilder;
import com.dordeno.mobile.platform.httpcore.DordeNoHttpCore;
import com.dordeno.mobile.platform.template.api.model.ProjectTemplateCategoryResponse;
import com.dordeno.mobile.platform.template.api.model.ProjectTemplateItem;
import com.dordeno.mobile.platform.template.api.model.ProjectUpdateStatus;
import com.dordeno.mobile.platform.template.api.model.SpecificProjectTemplateGroupResponse;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import org.json.JSONObject;

/**
 * Each method builds a JSON body and passes the same endpoint path to getServiceInstance and
 * buildRequestBody. It then calls subscribeOn(Schedulers.io()) on the result.
 */
public class ProjectTemplateProxy {

    /**
     * Sends only countryCode and lang. With org.json, putting a null value removes the key, so a
     * null country or language is left out of the body rather than sent as null.
     */
    public static Observable<ProjectTemplateCategoryResponse> getTemplateCenterCategory(String countryCode, String language) {
        JSONObject jsonObject = new JSONObject();
        // Exceptions from building the JSON or the request are caught and handed to Observable.error, so
        // callers never see them thrown from here.
        try {
            jsonObject.put("countryCode", countryCode);
            jsonObject.put("lang", language);
            // The request path comes from the annotation on the Retrofit method called here, so
            // that method must be the one annotated with the same constant that is passed to
            // getServiceInstance and buildRequestBody.
            return DordeNoHttpCore.getServiceInstance(ProjectTemplateApi.class, ProjectTemplateApi.CUT_TEMPLATE_CENTER_CATEGORY)
                    .getTemplateCenterCategory(PostParamsBuilder.buildRequestBody(ProjectTemplateApi.CUT_TEMPLATE_CENTER_CATEGORY, jsonObject, false))
                    .subscribeOn(Schedulers.io());
        } catch (Exception e) {
            return Observable.error(e);
        }
    }


    public static Observable<SpecificProjectTemplateGroupResponse> getTemplateCenterSpecific(int pageNo,
                                                                                      int pageSize,
                                                                                      String countryCode,
                                                                                      int classificationId,
                                                                                      String language,
                                                                                      long creatorId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageNo", pageNo);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("countryCode", countryCode);
            jsonObject.put("lang", language);
            // Zero means "no filter" for both optional ids, and the key is left out of the body.
            // For example, pageNo=1, pageSize=20, classificationId=0 and creatorId=0 send only
            // pageNo, pageSize, countryCode and lang. Any non-zero value, negative included, is
            // sent as given.
            if (classificationId != 0) {
                jsonObject.put("classificationId", classificationId);
            }
            if (creatorId != 0) {
                jsonObject.put("creatorId", creatorId);
            }
            return DordeNoHttpCore.getServiceInstance(ProjectTemplateApi.class, ProjectTemplateApi.CUT_TEMPLATE_CENTER_LIST).
                    getTemplateCenterSpecific(PostParamsBuilder.buildRequestBody(ProjectTemplateApi.CUT_TEMPLATE_CENTER_LIST, jsonObject, false))
                    .subscribeOn(Schedulers.io());
        } catch (Exception e) {
            return Observable.error(e);
        }
    }

    public static Observable<ProjectTemplateItem<SpecificProjectTemplateGroupResponse.DataBean.Data>> getTemplateData(int id) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The template id is the body's only field, and it is sent even when it is zero or
            // negative.
            jsonObject.put("id", id);
            return DordeNoHttpCore.getServiceInstance(ProjectTemplateApi.class, ProjectTemplateApi.CUT_TEMPLATE_CENTER_ITEM)
                    .getTemplateData(PostParamsBuilder.buildRequestBody(ProjectTemplateApi.CUT_TEMPLATE_CENTER_ITEM, jsonObject, false))
                    .subscribeOn(Schedulers.io());
        } catch (Exception e) {
            return Observable.error(e);
        }
    }

    public static Observable<ProjectTemplateItem<ProjectUpdateStatus>> getUpdateStatusByCategory(String countryCode, String lang, long serverTime) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("countryCode", countryCode);
            jsonObject.put("lang", lang);
            // serverTime goes in unchanged as a long alongside country and language. Nothing here
            // converts or checks it, so its unit is whatever the caller supplies.
            jsonObject.put("serverTime", serverTime);
            return DordeNoHttpCore.getServiceInstance(ProjectTemplateApi.class, ProjectTemplateApi.CUT_TEMPLATE_CENTER_UPDATE_STATUS)
                    .getTemplateUpdateStatus(PostParamsBuilder.buildRequestBody(ProjectTemplateApi.CUT_TEMPLATE_CENTER_UPDATE_STATUS, jsonObject, false))
                    .subscribeOn(Schedulers.io());
        } catch (Exception e) {
            return Observable.error(e);
        }
    }
}
