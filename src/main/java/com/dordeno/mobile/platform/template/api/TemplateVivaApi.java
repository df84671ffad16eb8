package com.dordeno.mobile.platform.template.api;

import com.dordeno.mobile.platform.template.api.model.SpecificTemplateGroupResponse;
import com.dordeno.mobile.platform.template.api.model.TemplateCenterResponse;

import g.a.l_2;

import java.util.Map;

import o.r.e_2;
import o.r.r;

/**
 * Each path used here is repeated as a literal in TemplateVivaApiProxy, which passes it to
 * getServiceInstance; change both together.
 */
public interface TemplateVivaApi {

    String TEMPLATE_CENTER = "/api/rest/tc/getTemplateGroupListByModel";
    String SPECIFIC_SIZE_TEMPLATE_GROUP = "/api/rest/tc/getSpecificSizeTemplateGroup";
    String SPECIFIC_SIZE_TEMPLATE_GROUP_V2 = "api/rest/tc/getSpecificSizeTemplateGroupV2";

    @e_2(TEMPLATE_CENTER)
    l_2<TemplateCenterResponse> getTemplateCenter(@r Map<String, Object> params);
    @e_2(SPECIFIC_SIZE_TEMPLATE_GROUP_V2)
    l_2<SpecificTemplateGroupResponse> getSpecificSizeTemplateGroup(@r Map<String, Object> params);
}
