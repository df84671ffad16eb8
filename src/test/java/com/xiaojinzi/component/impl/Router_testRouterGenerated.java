package com.xiaojinzi.component.impl;

import com.xiaojinzi.component.RouterRulesTest;
import com.xiaojinzi.component.bean.PageInterceptorBean;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;

/** Router table of the test host "router-test", written like the generated ones. */
public final class Router_testRouterGenerated extends ModuleRouterImpl {

    @Override
    public String getHost() {
        return "router-test";
    }

    @Override
    public void initMap() {
        super.initMap();
        RouterBean bean = new RouterBean();
        bean.setTargetClass(RouterRulesTest.TargetActivity.class);
        bean.setPageInterceptors(new ArrayList<>(2));
        bean.getPageInterceptors().add(new PageInterceptorBean(1, RouterRulesTest.PageLow.class));
        bean.getPageInterceptors().add(new PageInterceptorBean(5, "test.named"));
        routerBeanMap.put("test/target", bean);

        bean = new RouterBean();
        bean.setTargetClass(RouterRulesTest.TargetActivity.class);
        bean.setPageInterceptors(new ArrayList<>(1));
        bean.getPageInterceptors().add(new PageInterceptorBean(0, RouterRulesTest.Stop.class));
        routerBeanMap.put("test/blocked", bean);
    }
}
