package com.dordeno.mobile.platform.template.api;

import com.dordeno.mobile.platform.template.api.model.AudioClassListResponse;
import com.dordeno.mobile.platform.template.api.model.AudioInfoClassListResponse;
import com.dordeno.mobile.platform.template.api.model.AudioInfoListResponse;
import com.dordeno.mobile.platform.template.api.model.AudioInfoListWithFuzzyMatchResponse;
import com.dordeno.mobile.platform.template.api.model.AudioInfoRecommendListResponse;
import com.dordeno.mobile.platform.template.api.model.CustomCaptionsResp;
import com.dordeno.mobile.platform.template.api.model.SpecificTemplateGroupResponse;
import com.dordeno.mobile.platform.template.api.model.SpecificTemplateInfoResponse;
import com.dordeno.mobile.platform.template.api.model.SpecificTemplateInfoV2Response;
import com.dordeno.mobile.platform.template.api.model.SpecificTemplateRollResponse;
import com.dordeno.mobile.platform.template.api.model.TemplateByTTidResponse;
import com.dordeno.mobile.platform.template.api.model.TemplateClassListResponse;
import com.dordeno.mobile.platform.template.api.model.TemplateGroupClassResponse;
import com.dordeno.mobile.platform.template.api.model.TemplateGroupListResponse;
import com.dordeno.mobile.platform.template.api.model.TemplateGroupNewCountResp;
import com.dordeno.mobile.platform.template.api.model.TemplateInfoListV3Response;
import com.dordeno.mobile.platform.template.api.model.TemplatePackageListResponse;
import com.dordeno.mobile.platform.template.api.model.TemplateRollListResponse;
import com.dordeno.mobile.platform.template.api.model.TemplateSearchKeyResponse;
import com.dordeno.mobile.platform.template.api.model.TemplateSearchResponse;
import com.dordeno.mobile.platform.template.api.model.TemplateSearchResponse1;
import com.dordeno.mobile.platform.template.api.model.TemplatesRuleResponse;
import com.dordeno.mobile.platform.template.api.model.UpdateAudioResponse;

import g.a.l_2;
import g.a.s;

import java.util.Map;

import l.a0;

import o.r.a;
import o.r.e_2;
import o.r.r;
import o.r.u;

/**
 * There are two request styles: methods under e_2 pass their parameters as a Map, and those under
 * o.r.l_2 pass one a0 body. Path constants mix leading-slash and slash-less forms, and each
 * annotation uses its constant exactly as written.
 */
public interface TemplateApi {

    String TEMPLATE_CLASS_LIST = "api/rest/tc/getTemplateClassList";
    String TEMPLATE_GROUP_LIST = "api/rest/tc/getTemplateGroupList";
    String TEMPLATE_GROUP_LIST_V2 = "api/rest/tc/getTemplateGroupListV2";
    String SPECIFIC_TEMPLATE_GROUP = "api/rest/tc/getSpecificTemplateGroup";
    String SPECIFIC_TEMPLATE_GROUP_V2 = "api/rest/tc/getSpecificTemplateGroupV2";
    String SPECIFIC_TEMPLATE_INFO = "api/rest/tc/getSpecificTemplateInfo";
    String SPECIFIC_TEMPLATE_INFO_V2 = "api/rest/tc/getSpecificTemplateInfoV2";
    String SPECIFIC_TEMPLATE_ROLL = "api/rest/tc/getSpecificTemplateRoll";
    String TEMPLATE_ROLL_LIST = "api/rest/tc/getTemplateRollList";
    String TEMPLATE_INFO_LIST_V3 = "api/rest/tc/getTemplateInfoListV3";
    String TEMPLATE_GROUP_CLASS_LIST = "/api/rest/tc/getGroupClassListByModel";
    String GET_TEMPLATE_GROUP_BY_CLASS = "/api/rest/tc/getGroupListByClass";
    String TEMPLATE_BY_TTID = "/api/rest/tc/getTemplateByTtid";
    String TEMPLATE_GROUP_NEW_COUNT = "/api/rest/tc/getTemplateGroupNewCount";

    //搜索模板
    String SEARCH_TEMPLATE = "/api/rest/tc/searchTemplate";
    String GET_SEARCH_KEYWORD = "/api/rest/tc/getSearchKeyword";
    String GET_TEMPLATE_RULE = "/api/rest/tc/getTemplatesRule";
    String AUDIO_CLASS_LIST = "api/rest/tc/getAudioClassList";
    String AUDIO_INFO_LIST = "api/rest/tc/getAudioInfoList";
    String AUDIO_INFO_RECOMMEND_LIST = "api/rest/tc/getAudioInfoRecommendList";
    String  GET_CUSTOM_CAPTIONS = "/api/rest/tc/getCustomCaptions";

    //音乐搜索
    String AUDIO_INFO_LIST_WITH_FUZZY_MATCH = "api/rest/tc/getAudioInfoListWithFuzzyMatch";
    String AUDIO_INFO_CLASS_LIST = "api/rest/tc/getAudioInfoClassList";
    /**
     * TEMPLATE_SEARCH is a different path from SEARCH_TEMPLATE despite the similar names. The
     * body-based searchTemplate overloads use TEMPLATE_SEARCH, and the Map overload uses
     * SEARCH_TEMPLATE.
     */
    String TEMPLATE_SEARCH = "api/rest/tc/audio/country/search";

    /**
     * CUT_TEMPLATE_CENTER_CATEGORY matches ProjectTemplateApi. CUT_TEMPLATE_CENTER_LIST here lacks
     * the sc/vcc segment, so it is not interchangeable with
     * ProjectTemplateApi.CUT_TEMPLATE_CENTER_LIST.
     */
    String CUT_TEMPLATE_CENTER_CATEGORY = "/api/rest/sc/vcc/getTemplateClassificationList";
    String CUT_TEMPLATE_CENTER_LIST = "/api/rest/getProjectTemplateList";
    String UPDATE_AUDIO_INFO_BYID = "/api/rest/tc/updateAudioInfoById";

    @e_2(TEMPLATE_CLASS_LIST)
    l_2<TemplateClassListResponse> getTemplateClassList(@r Map<String, Object> params);

    /**
     * Bound to TEMPLATE_GROUP_LIST_V2, not TEMPLATE_GROUP_LIST, despite the method name.
     */
    @e_2(TEMPLATE_GROUP_LIST_V2)
    l_2<TemplateGroupListResponse> getTemplateGroupList(@r Map<String, Object> params);

    /**
     * Likewise bound to the V2 path, SPECIFIC_TEMPLATE_GROUP_V2, not SPECIFIC_TEMPLATE_GROUP.
     */
    @e_2(SPECIFIC_TEMPLATE_GROUP_V2)
    l_2<SpecificTemplateGroupResponse> getSpecificTemplateGroup(@r Map<String, Object> params);

    @e_2(TEMPLATE_ROLL_LIST)
    l_2<TemplateRollListResponse> getTemplateRollList(@r Map<String, Object> params);

    @e_2(SPECIFIC_TEMPLATE_ROLL)
    l_2<SpecificTemplateRollResponse> getSpecificTemplateRoll(@r Map<String, Object> params);

    /**
     * The info and info V2 calls are separate methods with separate response types; choose by the
     * response the caller expects.
     */
    @e_2(SPECIFIC_TEMPLATE_INFO)
    l_2<SpecificTemplateInfoResponse> getSpecificTemplateInfo(@r Map<String, Object> params);

    @e_2(SPECIFIC_TEMPLATE_INFO_V2)
    l_2<SpecificTemplateInfoV2Response> getSpecificTemplateInfoV2(@r Map<String, Object> params);

    @e_2(TEMPLATE_INFO_LIST_V3)
    l_2<TemplateInfoListV3Response> getTemplateInfoListV3(@r Map<String, Object> params);

    @e_2(TEMPLATE_GROUP_CLASS_LIST)
    l_2<TemplateGroupClassResponse> getTemplateGroupClassList(@r Map<String, Object> params);

    @e_2(GET_TEMPLATE_GROUP_BY_CLASS)
    l_2<TemplatePackageListResponse> getGroupListByClass(@r Map<String, Object> params);

    @e_2(TEMPLATE_BY_TTID)
    l_2<TemplateByTTidResponse> getTemplateByTtid(@r Map<String, Object> params);

    @e_2(TEMPLATE_GROUP_NEW_COUNT)
    l_2<TemplateGroupNewCountResp> getTemplateGroupNewCount(@r Map<String, Object> params);

    /**
     * searchTemplate has three overloads. This Map one returns TemplateSearchResponse, while the
     * two body ones below return TemplateSearchResponse1 wrapped in s rather than l_2.
     */
    @e_2(SEARCH_TEMPLATE)
    l_2<TemplateSearchResponse> searchTemplate(@r Map<String, Object> params);

    @e_2(GET_TEMPLATE_RULE)
    l_2<TemplatesRuleResponse> getTemplatesRule(@r Map<String, Object> params);

    @e_2(GET_SEARCH_KEYWORD)
    l_2<TemplateSearchKeyResponse> getSearchKeyWord(@r Map<String, Object> params);

    @e_2(AUDIO_CLASS_LIST)
    l_2<AudioClassListResponse> getAudioClassList(@r Map<String, Object> params);

    @e_2(AUDIO_INFO_LIST)
    l_2<AudioInfoListResponse> getAudioInfoList(@r Map<String, Object> params);

    @e_2(AUDIO_INFO_LIST_WITH_FUZZY_MATCH)
    l_2<AudioInfoListWithFuzzyMatchResponse> getAudioInfoListWithFuzzyMatch(@r Map<String, Object> params);

    @e_2(AUDIO_INFO_CLASS_LIST)
    l_2<AudioInfoClassListResponse> getAudioInfoClassList(@r Map<String, Object> params);


    @e_2(AUDIO_INFO_RECOMMEND_LIST)
    l_2<AudioInfoRecommendListResponse> getAudioInfoRecommendList(@r Map<String, Object> params);


    @e_2(GET_CUSTOM_CAPTIONS)
    l_2<CustomCaptionsResp> getCustomCaptions(@r Map<String, Object> params);

    /**
     * updateAudioInfoById is the only non-search method here that sends an a0 body instead of a
     * Map.
     */
    @o.r.l_2(UPDATE_AUDIO_INFO_BYID)
    l_2<UpdateAudioResponse> updateAudioInfoById(@a a0 body);

    @o.r.l_2(TEMPLATE_SEARCH)
    s<TemplateSearchResponse1> searchTemplate(@a a0 body);

    /**
     * Its annotation carries no path; the caller passes url alongside the body. The overload above
     * is fixed to TEMPLATE_SEARCH.
     */
    @o.r.l_2
    s<TemplateSearchResponse1> searchTemplate(@u String url, @a a0 body);
}
