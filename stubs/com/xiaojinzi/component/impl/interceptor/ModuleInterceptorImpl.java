/* Stand-in for the Component router library (com.xiaojinzi.component), written for this project from its callers. */
package com.xiaojinzi.component.impl.interceptor;

import com.xiaojinzi.component.impl.RouterInterceptor;
import com.xiaojinzi.component.support.IHost;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A host's interceptor table (&lt;Prefix&gt;InterceptorGenerated): its global interceptors and its named ones. */
public abstract class ModuleInterceptorImpl implements IHost {

    protected final Map<String, Class<? extends RouterInterceptor>> interceptorMap = new HashMap<>();
    private boolean initialized;

    public List<InterceptorBean> globalInterceptorList() {
        return Collections.emptyList();
    }

    public void initInterceptorMap() {
    }

    /** Interceptor classes by name, filled by initInterceptorMap on first use. */
    public synchronized Map<String, Class<? extends RouterInterceptor>> getInterceptorMap() {
        if (!initialized) {
            initialized = true;
            initInterceptorMap();
        }
        return interceptorMap;
    }
}
