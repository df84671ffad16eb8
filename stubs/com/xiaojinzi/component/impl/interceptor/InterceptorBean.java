/* Stand-in for the Component router library (com.xiaojinzi.component), written for this project from its callers. */
package com.xiaojinzi.component.impl.interceptor;

import com.xiaojinzi.component.impl.RouterInterceptor;

/** A global interceptor and its priority (higher runs earlier). */
public class InterceptorBean {

    private final RouterInterceptor interceptor;
    private final int priority;

    public InterceptorBean(RouterInterceptor interceptor, int priority) {
        this.interceptor = interceptor;
        this.priority = priority;
    }

    public RouterInterceptor getInterceptor() {
        return interceptor;
    }

    public int getPriority() {
        return priority;
    }
}
