package app.route.api;

import com.dordeno.mobile.platform.route.api.model.RouteConfigResponse;

import l.a0;

import o.r.l_2;
import o.r.u;

/**
 * Callers supply the complete URL and the request body on every call.
 */
public interface RouteService {
    @l_2
    g.a.l_2<RouteConfigResponse> fetchRoute(@u String fullUrl, @o.r.a a0 requestBody);
}
