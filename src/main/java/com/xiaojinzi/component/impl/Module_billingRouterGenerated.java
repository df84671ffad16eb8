/*
 * Registers two subscription screens under the module-billing host, each pairing a target activity
 * class with an ordered list of page interceptors. initMap runs the parent's initMap first. It
 * then builds a fresh RouterBean per route and puts it into the inherited routerBeanMap under its
 * path key.
 */
package com.xiaojinzi.component.impl;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.bean.PageInterceptorBean;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;

@ComponentGeneratedAnno
@Keep
public final class Module_billingRouterGenerated extends ModuleRouterImpl {

    @Override
    public String getHost() {
        return "module-billing";
    }

    @Override
    public void initMap() {
        super.initMap();
        RouterBean bean;

        bean = new RouterBean();
        bean.setDesc("");
        bean.setTargetClass(com.welvilio.veffecto.billing.module.watermark.view.RemoveWatermarkAct.class);
        // The capacity matches the one interceptor added on the next line; the list can still grow
        // if more are added.
        bean.setPageInterceptors(new ArrayList<>(1));
        bean.getPageInterceptors().add(new PageInterceptorBean(0, com.welvilio.veffecto.base.interceptor.AlphaInAnimInterceptor.class));
        routerBeanMap.put("subscription/removeWaterMark", bean);

        bean = new RouterBean();
        bean.setDesc("");
        bean.setTargetClass(com.welvilio.veffecto.billing.module.home.view.SubscribeAct.class);
        bean.setPageInterceptors(new ArrayList<>(2));
        // Two interceptors are added in this order: DecisionToIrregularityOrNotInterceptor sits at
        // index 0 and BottomSlideInInterceptor at index 1.
        bean.getPageInterceptors().add(new PageInterceptorBean(0, com.welvilio.veffecto.billing.module.home.view.DecisionToIrregularityOrNotInterceptor.class));
        bean.getPageInterceptors().add(new PageInterceptorBean(0, com.welvilio.veffecto.base.interceptor.BottomSlideInInterceptor.class));
        routerBeanMap.put("subscription/home", bean);
    }

}
