package support.api;

import com.dordeno.mobile.platform.support.api.model.AlgoModelV2Response;
import com.dordeno.mobile.platform.support.api.model.AppConfigResponse;
import com.dordeno.mobile.platform.support.api.model.BannerConfig;

import l.a0;

import o.r.l_2;

/**
 * Each path here must match the path SupportApiProxy passes to getServiceInstance and
 * buildRequestBody.
 */
public interface SupportApi {
    @l_2("/api/rest/support/appConfig/queryBanner")
    g.a.l_2<BannerConfig> queryBanner(@o.r.a a0 body);

    @l_2("/api/rest/support/efficacy/queryEfficacy")
    g.a.l_2<AppConfigResponse> queryEfficacy(@o.r.a a0 body);

    @l_2("/api/rest/support/algoModel/v2/query")
    g.a.l_2<AlgoModelV2Response> queryAlgoModelV2(@o.r.a a0 body);
}
