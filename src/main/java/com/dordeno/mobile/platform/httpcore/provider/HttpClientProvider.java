package com.dordeno.mobile.platform.httpcore.provider;

/**
 * Gives the request parameters (domain, device, user, region, interceptors) for one API path; asked on
 * every request, so the values may change while the app runs.
 */
public interface HttpClientProvider {
    HttpParams getHttpParams(String url);
}
