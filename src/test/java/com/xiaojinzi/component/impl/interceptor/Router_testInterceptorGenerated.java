package com.xiaojinzi.component.impl.interceptor;

import com.xiaojinzi.component.RouterRulesTest;
import com.xiaojinzi.component.support.RouterInterceptorCache;

import java.util.ArrayList;
import java.util.List;

/** Interceptor table of the test host: two global interceptors (low listed first) and one named one. */
public final class Router_testInterceptorGenerated extends ModuleInterceptorImpl {

    @Override
    public List<InterceptorBean> globalInterceptorList() {
        List<InterceptorBean> list = new ArrayList<>();
        list.add(new InterceptorBean(RouterInterceptorCache.getInterceptorByClass(RouterRulesTest.GlobalLow.class), 1));
        list.add(new InterceptorBean(RouterInterceptorCache.getInterceptorByClass(RouterRulesTest.GlobalHigh.class), 10));
        return list;
    }

    @Override
    public void initInterceptorMap() {
        super.initInterceptorMap();
        interceptorMap.put("test.named", RouterRulesTest.Named.class);
    }

    @Override
    public String getHost() {
        return "router-test";
    }
}
