package app.platform.mobile.sdk.push;

import com.dordeno.mobile.platform.mcenter.model.PushClientResponse;

import l.a0;

import o.r.l_2;

/**
 * Single token-report endpoint; PushReporter passes the same path to the body builder and must
 * stay in step.
 */
public interface PushApi {

    /**
     * 上报推送 token
     */
    @l_2("api/rest/mc/push/reportToken/v2")
    g.a.l_2<PushClientResponse> reportToken(@o.r.a a0 requestBody);

}
