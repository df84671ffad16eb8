/* Stand-in for the Component router library (com.xiaojinzi.component), written for this project from its callers. */
package com.xiaojinzi.component.impl;

/**
 * Runs before a route starts its page. An interceptor ends its turn with chain.proceed(request) (the same or a
 * changed request; it may do so later and from any thread) or with chain.callback().onError(error), which stops
 * the navigation.
 */
public interface RouterInterceptor {

    void intercept(Chain chain) throws Exception;

    interface Chain {
        RouterRequest request();

        void proceed(RouterRequest request);

        Callback callback();
    }

    interface Callback {
        void onSuccess(RouterResult result);

        void onError(Throwable error);
    }
}
