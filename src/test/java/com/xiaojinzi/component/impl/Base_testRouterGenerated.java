package com.xiaojinzi.component.impl;

import com.xiaojinzi.component.bean.PageInterceptorBean;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;

import parts.BaseJobsTest;

/** Router table of the test host "base-test": a page behind the storage-permission interceptor. */
public final class Base_testRouterGenerated extends ModuleRouterImpl {

    @Override
    public String getHost() {
        return "base-test";
    }

    @Override
    public void initMap() {
        super.initMap();
        RouterBean bean = new RouterBean();
        bean.setTargetClass(BaseJobsTest.StoragePage.class);
        bean.setPageInterceptors(new ArrayList<>(1));
        bean.getPageInterceptors().add(new PageInterceptorBean(0, "permission.read_wirte_storage"));
        routerBeanMap.put("base-test/storage", bean);
    }
}
