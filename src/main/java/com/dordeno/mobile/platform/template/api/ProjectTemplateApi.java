/*
 * Declares the Retrofit POST bindings for the project template center: the category list, a paged
 * template list, a single template by id, and per-category update tags. Each method takes an
 * already built RequestBody and returns an Observable of its typed response. ProjectTemplateProxy
 * builds those bodies and selects the service using these same path constants.
 */
package com.dordeno.mobile.platform.template.api;

import com.dordeno.mobile.platform.template.api.model.ProjectTemplateCategoryResponse;
import com.dordeno.mobile.platform.template.api.model.ProjectTemplateItem;
import com.dordeno.mobile.platform.template.api.model.ProjectUpdateStatus;
import com.dordeno.mobile.platform.template.api.model.SpecificProjectTemplateGroupResponse;

import okhttp3.RequestBody;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ProjectTemplateApi {
    /**
     * 获取剪辑模板中心分类列表
     */
    String CUT_TEMPLATE_CENTER_CATEGORY = "/api/rest/sc/vcc/getTemplateClassificationList";
    /**
     * 获取剪辑模板中心模板列表
     */
    String CUT_TEMPLATE_CENTER_LIST = "/api/rest/sc/vcc/getProjectTemplateList";

    /**
     * 获取模板详情
     */
    String CUT_TEMPLATE_CENTER_ITEM = "/api/rest/sc/vcc/getProjectTemplateById";

    /**
     * 获取制定分类下模板更新的标签
     */
    String CUT_TEMPLATE_CENTER_UPDATE_STATUS = "/api/rest/sc/vcc/getLatestClassificationTabList";

    @POST(CUT_TEMPLATE_CENTER_CATEGORY)
    Observable<ProjectTemplateCategoryResponse> getTemplateCenterCategory(@Body RequestBody body);

    @POST(CUT_TEMPLATE_CENTER_UPDATE_STATUS)
    Observable<ProjectTemplateItem<ProjectUpdateStatus>> getTemplateUpdateStatus(@Body RequestBody body);

    @POST(CUT_TEMPLATE_CENTER_LIST)
    Observable<SpecificProjectTemplateGroupResponse> getTemplateCenterSpecific(@Body RequestBody body);

    /**
     * The single-template call wraps SpecificProjectTemplateGroupResponse's nested Data type in
     * ProjectTemplateItem, so an item fetched by id is parsed into the same model class that the
     * list response nests.
     */
    @POST(CUT_TEMPLATE_CENTER_ITEM)
    Observable<ProjectTemplateItem<SpecificProjectTemplateGroupResponse.DataBean.Data>> getTemplateData(@Body RequestBody body);
}
