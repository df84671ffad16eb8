package app.report.net;

import com.dordeno.mobile.platform.report.api.model.ReportSourceResponse;
import com.dordeno.mobile.platform.report.api.model.ReportThirdtResponse;

import g.a.s;

import l.a0;

import o.r.l_2;

public interface ReportApi {

    /**
     * Each path is repeated as the url argument in ReportRequest; keep both copies in step.
     */
    @l_2("/api/rest/drc/hw")
    s<ReportSourceResponse> hwReport(@o.r.a a0 body);

    @l_2("api/rest/drc/sourceReport")
    g.a.l_2<ReportSourceResponse> sourceReport(@o.r.a a0 body);

    @l_2("api/rest/drc/link/record")
    s<ReportThirdtResponse> linkRecord(@o.r.a a0 body);

}
