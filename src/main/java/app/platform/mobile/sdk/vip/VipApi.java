package app.platform.mobile.sdk.vip;

import com.dordeno.mobile.platform.iap.model.VipPerformResp;
import com.dordeno.mobile.platform.iap.model.VipQueryResp;

import g.a.s;

import l.a0;

import o.r.l_2;

public interface VipApi {

    /**
     * The perform path has a leading slash and the query path does not; VipRepository repeats each
     * one and must match.
     */
    @l_2("/api/rest/commerce/integrate/vip/perform")
    s<VipPerformResp> performVip(@o.r.a a0 requestBody);

    @l_2("api/rest/commerce/integrate/vip/query")
    s<VipQueryResp> queryVip(@o.r.a a0 requestBody);
}
