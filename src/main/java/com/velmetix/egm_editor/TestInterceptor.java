/*
 * Router interceptor that redirects requests to "develop/testRouter" unless the request bundle
 * sets isToRouter to false. Requests with that flag false pass on unchanged.
 */
package com.velmetix.egm_editor;

import com.xiaojinzi.component.anno.InterceptorAnno;
import com.xiaojinzi.component.impl.RouterInterceptor;

@InterceptorAnno("testRouter")
public class TestInterceptor implements RouterInterceptor {
    @Override
    public void intercept(Chain chain) throws Exception {
        // A missing key defaults to true, so redirecting is the default.
        boolean isToRouter = chain.request().bundle.getBoolean("isToRouter", true);
        if (isToRouter) {
            //让请求能够继续往下走
            chain.proceed(chain.request().toBuilder().hostAndPath("develop/testRouter").build());
        } else {
            //让请求能够继续往下走
            chain.proceed(chain.request());
        }
    }
}
