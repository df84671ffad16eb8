/* Stand-in for the Component router library (com.xiaojinzi.component), written for this project from its callers. */
package com.xiaojinzi.component.bean;

import com.xiaojinzi.component.impl.RouterInterceptor;

/** A route's interceptor, given by class or by the name an InterceptorGenerated table maps; higher priority runs earlier. */
public class PageInterceptorBean {

    private final int priority;
    private final Class<? extends RouterInterceptor> interceptorClass;
    private final String interceptorName;

    public PageInterceptorBean(int priority, Class<? extends RouterInterceptor> interceptorClass) {
        this.priority = priority;
        this.interceptorClass = interceptorClass;
        this.interceptorName = null;
    }

    public PageInterceptorBean(int priority, String interceptorName) {
        this.priority = priority;
        this.interceptorClass = null;
        this.interceptorName = interceptorName;
    }

    public int getPriority() {
        return priority;
    }

    public Class<? extends RouterInterceptor> getInterceptorClass() {
        return interceptorClass;
    }

    public String getInterceptorName() {
        return interceptorName;
    }
}
