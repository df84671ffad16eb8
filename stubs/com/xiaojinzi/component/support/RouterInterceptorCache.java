/* Stand-in for the Component router library (com.xiaojinzi.component), written for this project from its callers. */
package com.xiaojinzi.component.support;

import com.xiaojinzi.component.cache.ClassCache;
import com.xiaojinzi.component.error.ignore.InterceptorNotFoundException;
import com.xiaojinzi.component.impl.RouterInterceptor;

/** One shared instance per interceptor class (created with its no-argument constructor). */
public final class RouterInterceptorCache {

    private RouterInterceptorCache() {
    }

    public static <T extends RouterInterceptor> T getInterceptorByClass(Class<T> interceptorClass) {
        try {
            return ClassCache.getOrCreate(interceptorClass);
        } catch (RuntimeException e) {
            throw new InterceptorNotFoundException("can't create interceptor " + interceptorClass.getName(), e);
        }
    }
}
