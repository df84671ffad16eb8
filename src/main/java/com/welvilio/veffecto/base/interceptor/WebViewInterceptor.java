/*
 * A global router interceptor at priority 1000 that redirects http and https requests to the
 * Router common/web route, passing the full original URL as the "url" string extra. Requests with
 * any other scheme proceed unchanged.
 */
package com.welvilio.veffecto.base.interceptor;

import android.net.Uri;

import com.xiaojinzi.component.anno.GlobalInterceptorAnno;
import com.xiaojinzi.component.impl.RouterInterceptor;
import com.xiaojinzi.component.impl.RouterRequest;

@GlobalInterceptorAnno(priority = 1000)
public class WebViewInterceptor implements RouterInterceptor {
    @Override
    public void intercept(Chain chain) throws Exception {
        Uri uri = chain.request().uri;
        String scheme = uri.getScheme();
        // The comparison ignores case, and a null scheme matches neither literal, so it takes the
        // else branch.
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            // The whole URI string, query included, is passed on for the web route to load.
            String url = uri.toString();
            RouterRequest routerRequest = chain.request()
                    .toBuilder()
                    .scheme("Router")
                    .hostAndPath("common/web")
                    .putString("url", url)
                    .build();
            chain.proceed(routerRequest);
        } else {
            chain.proceed(chain.request());
        }
    }
}
