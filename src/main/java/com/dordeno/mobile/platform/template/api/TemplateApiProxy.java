/*
 * Turns JSON request content into calls on the TemplateApi service interface for template, audio
 * and caption endpoints, and returns RxJava streams that subscribe on the io scheduler. Each
 * method names its endpoint path, logs it with the content, asks DordeNoHttpCore for a TemplateApi
 * instance for that path, builds parameters from the content and passes them to the matching
 * interface method. Most methods build a query-style map through GetParamsBuilder, while
 * searchTemplate1 and updateAudioInfoById build an okhttp RequestBody through PostParamsBuilder.
 * getTemplatesRule and getTemplateByTtid take a list of strings and build their own content by
 * joining it with commas. The class keeps no state between calls, so its methods can be called in
 * any order.
 */
package com.dordeno.mobile.platform.template.api;

import android.text.TextUtils;

import com.dordeno.mobile.platform.httpcore.CommonParam;
import com.dordeno.mobile.platform.httpcore.GetParamsBuilder;
import com.dordeno.mobile.platform.httpcore.PostParamsBuilder;
import com.dordeno.mobile.platform.httpcore.DordeNoHttpCore;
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

import app.log2.Logger;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Static wrappers over TemplateApi calls. Each one logs the url and request content, builds
 * parameters from the JSON, and calls the matching TemplateApi method. Any exception raised on the
 * way is logged and handed to Observable.error, so none of these methods throws to its caller.
 */
public class TemplateApiProxy {
    /**
     * Written into each log message after the fixed "DordeNoHttpCore" category, so lines from this
     * class read as TemplateApiProxy->path->content or TemplateApiProxy->path->e.
     */
    public static final String TAG = "TemplateApiProxy";

    /**
     * The log call sits before the try, so it runs even when building the service or the
     * parameters fails afterwards.
     */
    public static Observable<TemplateSearchKeyResponse> getSearchKeyWord(JSONObject contentJson) {
        String url = "/api/rest/tc/getSearchKeyword";
        // contentJson is concatenated directly, so a null argument is logged as "null" rather than
        // throwing at this point.
        Logger.log("DordeNoHttpCore", TAG + "->" + url + "->content=" + contentJson);
        try {
            // The same local path string goes to getServiceInstance, to the parameter builder and
            // to the log, so changing the endpoint means changing this one local.
            TemplateApi api = DordeNoHttpCore.getServiceInstance(TemplateApi.class, url);
            // Every GetParamsBuilder call in this class passes false as the last argument,
            // unchanged.
            Map<String, Object> requestBody = GetParamsBuilder.buildRequestBody(url, contentJson, false);
            // Every Observable result in this class gets subscribeOn(Schedulers.io()); a new call without it would differ
            // from its siblings.
            return api.getSearchKeyWord(requestBody).subscribeOn(Schedulers.io());
        } catch (Exception e) {
            // Only exceptions thrown while the call is being built land here; a failure that
            // happens after subscription reaches the caller through the returned Observable
            // itself.
            Logger.logError("DordeNoHttpCore", TAG + "->" + url + "->e=" + e.getMessage(), e);
            return Observable.error(e);
        }
    }

    /**
     * Same pipeline as getSearchKeyWord, differing only in the path and in the
     * TemplateGroupNewCountResp response type.
     */
    public static Observable<TemplateGroupNewCountResp> getTemplateGroupNewCount(JSONObject contentJson) {
        String url = "/api/rest/tc/getTemplateGroupNewCount";
        Logger.log("DordeNoHttpCore", TAG + "->" + url + "->content=" + contentJson);
        try {
            TemplateApi api = DordeNoHttpCore.getServiceInstance(TemplateApi.class, url);
            Map<String, Object> requestBody = GetParamsBuilder.buildRequestBody(url, contentJson, false);
            return api.getTemplateGroupNewCount(requestBody).subscribeOn(Schedulers.io());
        } catch (Exception e) {
            Logger.logError("DordeNoHttpCore", TAG + "->" + url + "->e=" + e.getMessage(), e);
            return Observable.error(e);
        }
    }

    /**
     * Calls the Map overload of TemplateApi.searchTemplate, which returns
     * Observable<TemplateSearchResponse>, whereas searchTemplate1 further down uses the
     * RequestBody overloads that return Single<TemplateSearchResponse1>.
     */
    public static Observable<TemplateSearchResponse> searchTemplate(JSONObject contentJson) {
        String url = "/api/rest/tc/searchTemplate";
        Logger.log("DordeNoHttpCore", TAG + "->" + url + "->content=" + contentJson);
        try {
            TemplateApi api = DordeNoHttpCore.getServiceInstance(TemplateApi.class, url);
            Map<String, Object> requestBody = GetParamsBuilder.buildRequestBody(url, contentJson, false);
            return api.searchTemplate(requestBody).subscribeOn(Schedulers.io());
        } catch (Exception e) {
            Logger.logError("DordeNoHttpCore", TAG + "->" + url + "->e=" + e.getMessage(), e);
            return Observable.error(e);
        }
    }

    public static Observable<SpecificTemplateGroupResponse> getSpecificTemplateGroup(JSONObject contentJson) {
        // This path has no leading slash while the ones above have one; the paths in this class
        // mix both forms, and each is passed unchanged to getServiceInstance and the builder.
        String url = "api/rest/tc/getSpecificTemplateGroupV2";
        Logger.log("DordeNoHttpCore", TAG + "->" + url + "->content=" + contentJson);
        try {
            TemplateApi api = DordeNoHttpCore.getServiceInstance(TemplateApi.class, url);
            Map<String, Object> requestBody = GetParamsBuilder.buildRequestBody(url, contentJson, false);
            return api.getSpecificTemplateGroup(requestBody).subscribeOn(Schedulers.io());
        } catch (Exception e) {
            Logger.logError("DordeNoHttpCore", TAG + "->" + url + "->e=" + e.getMessage(), e);
            return Observable.error(e);
        }
    }

    /**
     * Differs from getSpecificTemplateInfoV2 below only in the path and the response type.
     */
    public static Observable<SpecificTemplateInfoResponse> getSpecificTemplateInfo(JSONObject contentJson) {
        String url = "api/rest/tc/getSpecificTemplateInfo";
        Logger.log("DordeNoHttpCore", TAG + "->" + url + "->content=" + contentJson);
        try {
            TemplateApi api = DordeNoHttpCore.getServiceInstance(TemplateApi.class, url);
            Map<String, Object> requestBody = GetParamsBuilder.buildRequestBody(url, contentJson, false);
            return api.getSpecificTemplateInfo(requestBody).subscribeOn(Schedulers.io());
        } catch (Exception e) {
            Logger.logError("DordeNoHttpCore", TAG + "->" + url + "->e=" + e.getMessage(), e);
            return Observable.error(e);
        }
    }

    /**
     * Counterpart of getSpecificTemplateInfo with its own V2 path and
     * SpecificTemplateInfoV2Response, so callers must pick the method whose response type they
     * parse.
     */
    public static Observable<SpecificTemplateInfoV2Response> getSpecificTemplateInfoV2(JSONObject contentJson) {
        String url = "api/rest/tc/getSpecificTemplateInfoV2";
        Logger.log("DordeNoHttpCore", TAG + "->" + url + "->content=" + contentJson);
        try {
            TemplateApi api = DordeNoHttpCore.getServiceInstance(TemplateApi.class, url);
            Map<String, Object> requestBody = GetParamsBuilder.buildRequestBody(url, contentJson, false);
            return api.getSpecificTemplateInfoV2(requestBody).subscribeOn(Schedulers.io());
        } catch (Exception e) {
            Logger.logError("DordeNoHttpCore", TAG + "->" + url + "->e=" + e.getMessage(), e);
            return Observable.error(e);
        }
    }

    /**
     * 获取模板滚动列表
     */
    public static Observable<SpecificTemplateRollResponse> getSpecificTemplateRoll(JSONObject contentJson) {
        // Carries the same Chinese description as getTemplateRollList, but hits
        // getSpecificTemplateRoll and returns SpecificTemplateRollResponse, so the two methods are
        // not interchangeable.
        String url = "api/rest/tc/getSpecificTemplateRoll";
        Logger.log("DordeNoHttpCore", TAG + "->" + url + "->content=" + contentJson);
        try {
            TemplateApi api = DordeNoHttpCore.getServiceInstance(TemplateApi.class, url);
            Map<String, Object> requestBody = GetParamsBuilder.buildRequestBody(url, contentJson, false);
            return api.getSpecificTemplateRoll(requestBody).subscribeOn(Schedulers.io());
        } catch (Exception e) {
            Logger.logError("DordeNoHttpCore", TAG + "->" + url + "->e=" + e.getMessage(), e);
            return Observable.error(e);
        }
    }

    /**
     * 获取模板分类列表
     */
    public static Observable<TemplateClassListResponse> getTemplateClassList(JSONObject contentJson) {
        // This path is also the one searchTemplate1 logs and hands to getServiceInstance and
        // PostParamsBuilder.
        String url = "api/rest/tc/getTemplateClassList";
        Logger.log("DordeNoHttpCore", TAG + "->" + url + "->content=" + contentJson);
        try {
            TemplateApi api = DordeNoHttpCore.getServiceInstance(TemplateApi.class, url);
            Map<String, Object> requestBody = GetParamsBuilder.buildRequestBody(url, contentJson, false);
            return api.getTemplateClassList(requestBody).subscribeOn(Schedulers.io());
        } catch (Exception e) {
            Logger.logError("DordeNoHttpCore", TAG + "->" + url + "->e=" + e.getMessage(), e);
            return Observable.error(e);
        }
    }

    /**
     * 获取分类下面的模板分组列表
     */
    public static Observable<TemplateGroupListResponse> getTemplateGroupList(JSONObject contentJson) {
        // The method name has no V2, but the path and the call target the getTemplateGroupListV2
        // endpoint.
        String url = "api/rest/tc/getTemplateGroupListV2";
        Logger.log("DordeNoHttpCore", TAG + "->" + url + "->content=" + contentJson);
        try {
            TemplateApi api = DordeNoHttpCore.getServiceInstance(TemplateApi.class, url);
            Map<String, Object> requestBody = GetParamsBuilder.buildRequestBody(url, contentJson, false);
            return api.getTemplateGroupList(requestBody).subscribeOn(Schedulers.io());
        } catch (Exception e) {
            Logger.logError("DordeNoHttpCore", TAG + "->" + url + "->e=" + e.getMessage(), e);
            return Observable.error(e);
        }
    }

    /**
     * 获取模板列表
     */
    public static Observable<TemplateInfoListV3Response> getTemplateInfoListV3(JSONObject contentJson) {
        // Returns TemplateInfoListV3Response from the V3 path, and the content is passed through
        // unchanged.
        String url = "api/rest/tc/getTemplateInfoListV3";
        Logger.log("DordeNoHttpCore", TAG + "->" + url + "->content=" + contentJson);
        try {
            TemplateApi api = DordeNoHttpCore.getServiceInstance(TemplateApi.class, url);
            Map<String, Object> requestBody = GetParamsBuilder.buildRequestBody(url, contentJson, false);
            return api.getTemplateInfoListV3(requestBody).subscribeOn(Schedulers.io());
        } catch (Exception e) {
            Logger.logError("DordeNoHttpCore", TAG + "->" + url + "->e=" + e.getMessage(), e);
            return Observable.error(e);
        }
    }

    /**
     * 获取模板滚动列表
     */
    public static Observable<TemplateRollListResponse> getTemplateRollList(JSONObject contentJson) {
        // Returns TemplateRollListResponse; see getSpecificTemplateRoll for the variant that
        // returns SpecificTemplateRollResponse.
        String url = "api/rest/tc/getTemplateRollList";
        Logger.log("DordeNoHttpCore", TAG + "->" + url + "->content=" + contentJson);
        try {
            TemplateApi api = DordeNoHttpCore.getServiceInstance(TemplateApi.class, url);
            Map<String, Object> requestBody = GetParamsBuilder.buildRequestBody(url, contentJson, false);
            return api.getTemplateRollList(requestBody).subscribeOn(Schedulers.io());
        } catch (Exception e) {
            Logger.logError("DordeNoHttpCore", TAG + "->" + url + "->e=" + e.getMessage(), e);
            return Observable.error(e);
        }
    }

    /**
     * 按模板编码获取模板规则，编码以逗号拼接
     */
    public static Observable<TemplatesRuleResponse> getTemplatesRule(List<String> templateCodes) {
        // Takes a list rather than JSON and builds its content itself, with the single key
        // templateCodes.
        String url = "/api/rest/tc/getTemplatesRule";
        // Only the path is logged, since the content does not exist yet and is built inside the
        // try.
        Logger.log("DordeNoHttpCore", TAG + "->" + url);
        try {
            JSONObject jsonObject = new JSONObject();
            String joined = "";
            // A null list throws here, and the exception is returned through Observable.error like any other
            // failure.
            for (String code : templateCodes) {
                // Each code gets a trailing comma, so ["a","b"] becomes "a,b," before the trim
                // below turns it into "a,b"; a null entry is appended as the text "null".
                joined += code + ",";
            }
            // An empty list leaves joined empty. The check avoids substring(0, -1), which would
            // throw, so an empty list sends templateCodes as "".
            if (!TextUtils.isEmpty(joined)) {
                joined = joined.substring(0, joined.length() - 1);
            }
            // JSONObject.put can throw JSONException, which is caught with every other exception
            // below and returned through Observable.error.
            jsonObject.put("templateCodes", joined);
            TemplateApi api = DordeNoHttpCore.getServiceInstance(TemplateApi.class, url);
            // From here the hand-built JSON follows the same GET-style path as the methods that
            // take JSON.
            Map<String, Object> requestBody = GetParamsBuilder.buildRequestBody(url, jsonObject, false);
            return api.getTemplatesRule(requestBody).subscribeOn(Schedulers.io());
        } catch (Exception e) {
            Logger.logError("DordeNoHttpCore", TAG + "->" + url + "->e=" + e.getMessage(), e);
            return Observable.error(e);
        }
    }

    /**
     * 获取模板id对应信息
     */
    public static Observable<TemplateByTTidResponse> getTemplateByTtid(List<String> ttidList) {
        // Joins its list like getTemplatesRule, here under the key ttids, but decides on each
        // separator by index instead of trimming a trailing comma.
        String url = "/api/rest/tc/getTemplateByTtid";
        // The content is built in its own try so that the log below shows the finished JSON. A
        // failure here returns through Observable.error without being logged.
        JSONObject contentJson = new JSONObject();
        try {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < ttidList.size(); i++) {
                sb.append(ttidList.get(i));
                // A comma follows every element except the last, so ["a","b","c"] gives "a,b,c",
                // one element gives no comma, and an empty list gives "".
                if (i != ttidList.size() - 1) {
                    sb.append(",");
                }
            }
            contentJson.put("ttids", sb.toString());
        } catch (Exception e) {
            return Observable.error(e);
        }
        // Runs only after the content was built, so the log shows the finished ttids value.
        Logger.log("DordeNoHttpCore", TAG + "->" + url + "->content=" + contentJson);
        try {
            TemplateApi api = DordeNoHttpCore.getServiceInstance(TemplateApi.class, url);
            Map<String, Object> requestBody = GetParamsBuilder.buildRequestBody(url, contentJson, false);
            return api.getTemplateByTtid(requestBody).subscribeOn(Schedulers.io());
        } catch (Exception e) {
            Logger.logError("DordeNoHttpCore", TAG + "->" + url + "->e=" + e.getMessage(), e);
            return Observable.error(e);
        }
    }

    /**
     * 获取音频信息列表
     */
    public static Observable<AudioInfoListResponse> getAudioInfoList(JSONObject contentJson) {
        // The audio endpoints from here on use the same TemplateApi interface and the same
        // GET-style pipeline as the template endpoints.
        String url = "api/rest/tc/getAudioInfoList";
        Logger.log("DordeNoHttpCore", TAG + "->" + url + "->content=" + contentJson);
        try {
            TemplateApi api = DordeNoHttpCore.getServiceInstance(TemplateApi.class, url);
            Map<String, Object> requestBody = GetParamsBuilder.buildRequestBody(url, contentJson, false);
            return api.getAudioInfoList(requestBody).subscribeOn(Schedulers.io());
        } catch (Exception e) {
            Logger.logError("DordeNoHttpCore", TAG + "->" + url + "->e=" + e.getMessage(), e);
            return Observable.error(e);
        }
    }

    public static Observable<AudioInfoListWithFuzzyMatchResponse> getAudioInfoListWithFuzzyMatch(JSONObject contentJson) {
        // Differs from getAudioInfoList only in the path and in the
        // AudioInfoListWithFuzzyMatchResponse type.
        String url = "api/rest/tc/getAudioInfoListWithFuzzyMatch";
        Logger.log("DordeNoHttpCore", TAG + "->" + url + "->content=" + contentJson);
        try {
            TemplateApi api = DordeNoHttpCore.getServiceInstance(TemplateApi.class, url);
            Map<String, Object> requestBody = GetParamsBuilder.buildRequestBody(url, contentJson, false);
            return api.getAudioInfoListWithFuzzyMatch(requestBody).subscribeOn(Schedulers.io());
        } catch (Exception e) {
            Logger.logError("DordeNoHttpCore", TAG + "->" + url + "->e=" + e.getMessage(), e);
            return Observable.error(e);
        }
    }

    /**
     * 获取音频分类
     */
    public static Observable<AudioInfoClassListResponse> getAudioInfoClassList(JSONObject contentJson) {
        // Returns AudioInfoClassListResponse and passes the content through unchanged.
        String url = "api/rest/tc/getAudioInfoClassList";
        Logger.log("DordeNoHttpCore", TAG + "->" + url + "->content=" + contentJson);
        try {
            TemplateApi api = DordeNoHttpCore.getServiceInstance(TemplateApi.class, url);
            Map<String, Object> requestBody = GetParamsBuilder.buildRequestBody(url, contentJson, false);
            return api.getAudioInfoClassList(requestBody).subscribeOn(Schedulers.io());
        } catch (Exception e) {
            Logger.logError("DordeNoHttpCore", TAG + "->" + url + "->e=" + e.getMessage(), e);
            return Observable.error(e);
        }
    }

    /**
     * 获取推荐音频列表
     */
    public static Observable<AudioInfoRecommendListResponse> getAudioInfoRecommendList(JSONObject contentJson) {
        // Returns AudioInfoRecommendListResponse and passes the content through unchanged.
        String url = "api/rest/tc/getAudioInfoRecommendList";
        Logger.log("DordeNoHttpCore", TAG + "->" + url + "->content=" + contentJson);
        try {
            TemplateApi api = DordeNoHttpCore.getServiceInstance(TemplateApi.class, url);
            Map<String, Object> requestBody = GetParamsBuilder.buildRequestBody(url, contentJson, false);
            return api.getAudioInfoRecommendList(requestBody).subscribeOn(Schedulers.io());
        } catch (Exception e) {
            Logger.logError("DordeNoHttpCore", TAG + "->" + url + "->e=" + e.getMessage(), e);
            return Observable.error(e);
        }
    }

    /**
     * 获取分类下面的音频
     */
    public static Observable<AudioClassListResponse> getAudioClassList(JSONObject contentJson) {
        // Returns AudioClassListResponse; its path differs from getAudioInfoClassList above, so
        // the two are separate endpoints.
        String url = "api/rest/tc/getAudioClassList";
        Logger.log("DordeNoHttpCore", TAG + "->" + url + "->content=" + contentJson);
        try {
            TemplateApi api = DordeNoHttpCore.getServiceInstance(TemplateApi.class, url);
            Map<String, Object> requestBody = GetParamsBuilder.buildRequestBody(url, contentJson, false);
            return api.getAudioClassList(requestBody).subscribeOn(Schedulers.io());
        } catch (Exception e) {
            Logger.logError("DordeNoHttpCore", TAG + "->" + url + "->e=" + e.getMessage(), e);
            return Observable.error(e);
        }
    }

    /**
     * 按模型获取模板分组分类列表
     */
    public static Observable<TemplateGroupClassResponse> getGroupClassListByModel(JSONObject contentJson) {
        // The proxy method and the path say getGroupClassListByModel, but the call goes to
        // TemplateApi.getTemplateGroupClassList, so a rename on either side must keep the two
        // paired.
        String url = "/api/rest/tc/getGroupClassListByModel";
        Logger.log("DordeNoHttpCore", TAG + "->" + url + "->content=" + contentJson);
        try {
            TemplateApi api = DordeNoHttpCore.getServiceInstance(TemplateApi.class, url);
            Map<String, Object> requestBody = GetParamsBuilder.buildRequestBody(url, contentJson, false);
            return api.getTemplateGroupClassList(requestBody).subscribeOn(Schedulers.io());
        } catch (Exception e) {
            Logger.logError("DordeNoHttpCore", TAG + "->" + url + "->e=" + e.getMessage(), e);
            return Observable.error(e);
        }
    }

    /**
     * 获取分类下面的模板分组列表
     */
    public static Observable<TemplatePackageListResponse> getGroupListByClass(JSONObject contentJson) {
        // Returns TemplatePackageListResponse rather than the TemplateGroupListResponse of
        // getTemplateGroupList, even though both methods carry the same Chinese description.
        String url = "/api/rest/tc/getGroupListByClass";
        Logger.log("DordeNoHttpCore", TAG + "->" + url + "->content=" + contentJson);
        try {
            TemplateApi api = DordeNoHttpCore.getServiceInstance(TemplateApi.class, url);
            Map<String, Object> requestBody = GetParamsBuilder.buildRequestBody(url, contentJson, false);
            return api.getGroupListByClass(requestBody).subscribeOn(Schedulers.io());
        } catch (Exception e) {
            Logger.logError("DordeNoHttpCore", TAG + "->" + url + "->e=" + e.getMessage(), e);
            return Observable.error(e);
        }
    }

    /**
     * 获取自定义字幕
     */
    public static Observable<CustomCaptionsResp> getCustomCaptions(JSONObject contentJson) {
        // Response type is CustomCaptionsResp; otherwise the same GET-style pipeline with a
        // leading-slash path.
        String url = "/api/rest/tc/getCustomCaptions";
        Logger.log("DordeNoHttpCore", TAG + "->" + url + "->content=" + contentJson);
        try {
            TemplateApi api = DordeNoHttpCore.getServiceInstance(TemplateApi.class, url);
            Map<String, Object> requestBody = GetParamsBuilder.buildRequestBody(url, contentJson, false);
            return api.getCustomCaptions(requestBody).subscribeOn(Schedulers.io());
        } catch (Exception e) {
            Logger.logError("DordeNoHttpCore", TAG + "->" + url + "->e=" + e.getMessage(), e);
            return Observable.error(e);
        }
    }

    /**
     * 搜索模板，传入域名时请求该域名下的搜索地址
     */
    public static Single<TemplateSearchResponse1> searchTemplate1(JSONObject contentJson, CommonParam commonParam, String domain) {
        // Whichever branch is taken below, this class-list path is what gets logged, passed to
        // getServiceInstance and given to PostParamsBuilder.
        String url = "api/rest/tc/getTemplateClassList";
        Logger.log("DordeNoHttpCore", TAG + "->" + url + "->content=" + contentJson);
        try {
            TemplateApi api = DordeNoHttpCore.getServiceInstance(TemplateApi.class, url);
            // Unlike the GET-style methods, this builds a RequestBody and includes the caller's
            // CommonParam.
            RequestBody requestBody = PostParamsBuilder.buildRequestBody(url, contentJson, commonParam);
            // Declared before the branches so that each of the three outcomes assigns it once and
            // a single subscribeOn covers them all.
            Single<TemplateSearchResponse1> single;
            // TextUtils.isEmpty treats both null and "" as empty, so either one sends the request
            // through the RequestBody-only overload.
            if (TextUtils.isEmpty(domain)) {
                single = api.searchTemplate(requestBody);
            } else {
                // Keeps exactly one slash between domain and path: "host/" becomes
                // "host/api/rest/tc/audio/country/search", and "host" gets the slash added by the
                // else branch to give the same result.
                if (domain.endsWith("/")) {
                    single = api.searchTemplate(domain + "api/rest/tc/audio/country/search", requestBody);
                } else {
                    single = api.searchTemplate(domain + "/api/rest/tc/audio/country/search", requestBody);
                }
            }
            // This method returns Single rather than Observable, so it uses Single.error where the
            // other methods use Observable.error.
            return single.subscribeOn(Schedulers.io());
        } catch (Exception e) {
            Logger.logError("DordeNoHttpCore", TAG + "->" + url + "->e=" + e.getMessage(), e);
            return Single.error(e);
        }
    }

    /**
     * 更新音频信息
     */
    public static Observable<UpdateAudioResponse> updateAudioInfoById(JSONObject contentJson) {
        String url = "/api/rest/tc/updateAudioInfoById";
        Logger.log("DordeNoHttpCore", TAG + "->" + url + "->content=" + contentJson);
        try {
            TemplateApi api = DordeNoHttpCore.getServiceInstance(TemplateApi.class, url);
            // Uses the two-argument PostParamsBuilder overload, so no CommonParam is supplied
            // here, unlike searchTemplate1.
            RequestBody requestBody = PostParamsBuilder.buildRequestBody(url, contentJson);
            return api.updateAudioInfoById(requestBody).subscribeOn(Schedulers.io());
        } catch (Exception e) {
            Logger.logError("DordeNoHttpCore", TAG + "->" + url + "->e=" + e.getMessage(), e);
            return Observable.error(e);
        }
    }

}
