/*
 * Declares the Retrofit bindings for the template catalogue, search, rules, custom captions and
 * audio endpoints, pairing each path constant with one typed response model. The GET methods send
 * every entry of the caller's Map as a query parameter, so the caller alone decides the keys and
 * how the values are formatted. Results come back as RxJava Observables, except for the two
 * body-based searchTemplate overloads, which return a Single that emits one response or one error.
 */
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

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * There are two request styles: methods under GET pass their parameters as a Map, and those under
 * POST pass one RequestBody body. Path constants mix leading-slash and slash-less forms, and each
 * annotation uses its constant exactly as written.
 */
public interface TemplateApi {

    /**
     * Retrofit resolves paths without a leading slash, like this one, relative to the base URL, so
     * any path segment in the base URL stays in front of them. Paths that start with "/" replace
     * the base URL's path and start at the host root.
     */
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
    /**
     * From here the constants switch to the leading-slash form. A base URL that carries its own
     * path prefix would therefore lose that prefix for these endpoints, but keep it for the ones
     * above.
     */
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
    String TEMPLATE_SEARCH = "api/rest/tc/audio/country/search";

    /**
     * This is the same string as ProjectTemplateApi.CUT_TEMPLATE_CENTER_CATEGORY. By contrast,
     * CUT_TEMPLATE_CENTER_LIST on the next line lacks the "sc/vcc" segment of ProjectTemplateApi's
     * list constant, so the two list constants name different paths.
     */
    String CUT_TEMPLATE_CENTER_CATEGORY = "/api/rest/sc/vcc/getTemplateClassificationList";
    String CUT_TEMPLATE_CENTER_LIST = "/api/rest/getProjectTemplateList";
    String UPDATE_AUDIO_INFO_BYID = "/api/rest/tc/updateAudioInfoById";

    @GET(TEMPLATE_CLASS_LIST)
    Observable<TemplateClassListResponse> getTemplateClassList(@QueryMap Map<String, Object> params);

    /**
     * This method is bound to the V2 path rather than TEMPLATE_GROUP_LIST, and
     * getSpecificTemplateGroup below likewise uses SPECIFIC_TEMPLATE_GROUP_V2, so a method's name
     * does not show which version it calls.
     */
    @GET(TEMPLATE_GROUP_LIST_V2)
    Observable<TemplateGroupListResponse> getTemplateGroupList(@QueryMap Map<String, Object> params);

    @GET(SPECIFIC_TEMPLATE_GROUP_V2)
    Observable<SpecificTemplateGroupResponse> getSpecificTemplateGroup(@QueryMap Map<String, Object> params);

    @GET(TEMPLATE_ROLL_LIST)
    Observable<TemplateRollListResponse> getTemplateRollList(@QueryMap Map<String, Object> params);

    @GET(SPECIFIC_TEMPLATE_ROLL)
    Observable<SpecificTemplateRollResponse> getSpecificTemplateRoll(@QueryMap Map<String, Object> params);

    /**
     * Both the V1 and V2 info endpoints are bound, each to its own method and response type, so
     * callers choose the version by choosing the method.
     */
    @GET(SPECIFIC_TEMPLATE_INFO)
    Observable<SpecificTemplateInfoResponse> getSpecificTemplateInfo(@QueryMap Map<String, Object> params);

    @GET(SPECIFIC_TEMPLATE_INFO_V2)
    Observable<SpecificTemplateInfoV2Response> getSpecificTemplateInfoV2(@QueryMap Map<String, Object> params);

    @GET(TEMPLATE_INFO_LIST_V3)
    Observable<TemplateInfoListV3Response> getTemplateInfoListV3(@QueryMap Map<String, Object> params);

    @GET(TEMPLATE_GROUP_CLASS_LIST)
    Observable<TemplateGroupClassResponse> getTemplateGroupClassList(@QueryMap Map<String, Object> params);

    /**
     * Results are parsed into TemplatePackageListResponse rather than a group response type, even
     * though the path and method name refer to groups.
     */
    @GET(GET_TEMPLATE_GROUP_BY_CLASS)
    Observable<TemplatePackageListResponse> getGroupListByClass(@QueryMap Map<String, Object> params);

    @GET(TEMPLATE_BY_TTID)
    Observable<TemplateByTTidResponse> getTemplateByTtid(@QueryMap Map<String, Object> params);

    @GET(TEMPLATE_GROUP_NEW_COUNT)
    Observable<TemplateGroupNewCountResp> getTemplateGroupNewCount(@QueryMap Map<String, Object> params);

    /**
     * searchTemplate has three overloads. This Map one returns TemplateSearchResponse, while the
     * two body ones below return TemplateSearchResponse1 wrapped in Single rather than Observable.
     */
    @GET(SEARCH_TEMPLATE)
    Observable<TemplateSearchResponse> searchTemplate(@QueryMap Map<String, Object> params);

    @GET(GET_TEMPLATE_RULE)
    Observable<TemplatesRuleResponse> getTemplatesRule(@QueryMap Map<String, Object> params);

    @GET(GET_SEARCH_KEYWORD)
    Observable<TemplateSearchKeyResponse> getSearchKeyWord(@QueryMap Map<String, Object> params);

    @GET(AUDIO_CLASS_LIST)
    Observable<AudioClassListResponse> getAudioClassList(@QueryMap Map<String, Object> params);

    @GET(AUDIO_INFO_LIST)
    Observable<AudioInfoListResponse> getAudioInfoList(@QueryMap Map<String, Object> params);

    @GET(AUDIO_INFO_LIST_WITH_FUZZY_MATCH)
    Observable<AudioInfoListWithFuzzyMatchResponse> getAudioInfoListWithFuzzyMatch(@QueryMap Map<String, Object> params);

    @GET(AUDIO_INFO_CLASS_LIST)
    Observable<AudioInfoClassListResponse> getAudioInfoClassList(@QueryMap Map<String, Object> params);


    @GET(AUDIO_INFO_RECOMMEND_LIST)
    Observable<AudioInfoRecommendListResponse> getAudioInfoRecommendList(@QueryMap Map<String, Object> params);


    @GET(GET_CUSTOM_CAPTIONS)
    Observable<CustomCaptionsResp> getCustomCaptions(@QueryMap Map<String, Object> params);

    /**
     * updateAudioInfoById is the only non-search method here that sends a RequestBody body instead of a
     * Map.
     */
    @POST(UPDATE_AUDIO_INFO_BYID)
    Observable<UpdateAudioResponse> updateAudioInfoById(@Body RequestBody body);

    /**
     * Posts to TEMPLATE_SEARCH, a relative path under tc/audio/country, and parses the reply into
     * TemplateSearchResponse1. The Single delivers exactly one success or one error, with no
     * completion-only case.
     */
    @POST(TEMPLATE_SEARCH)
    Single<TemplateSearchResponse1> searchTemplate(@Body RequestBody body);

    @POST
    Single<TemplateSearchResponse1> searchTemplate(@Url String url, @Body RequestBody body);
}
