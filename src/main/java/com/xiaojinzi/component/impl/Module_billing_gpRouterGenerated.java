/*
 * Registers two routes under the module-billing-gp host: subscription/main2 opens Subscribe2Act
 * and subscription/skuDetail opens SkuDetailAct. Each route gets a new RouterBean holding its
 * target class and one page interceptor. The bean is stored in the inherited routerBeanMap after
 * the parent's initMap runs.
 */
package com.xiaojinzi.component.impl;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.bean.PageInterceptorBean;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;

@ComponentGeneratedAnno
@Keep
public final class Module_billing_gpRouterGenerated extends ModuleRouterImpl {

    @Override
    public String getHost() {
        return "module-billing-gp";
    }

    @Override
    public void initMap() {
        super.initMap();
        RouterBean bean;

        bean = new RouterBean();
        bean.setDesc("");
        bean.setTargetClass(com.welvilio.veffecto.billing.gp.module.home.view.Subscribe2Act.class);
        bean.setPageInterceptors(new ArrayList<>(1));
        bean.getPageInterceptors().add(new PageInterceptorBean(0, com.welvilio.veffecto.base.interceptor.BottomSlideInInterceptor.class));
        routerBeanMap.put("subscription/main2", bean);

        // Pointing bean at a new object keeps this entry separate from the one already stored
        // under subscription/main2.
        bean = new RouterBean();
        bean.setDesc("");
        bean.setTargetClass(com.welvilio.veffecto.billing.gp.module.detail.view.SkuDetailAct.class);
        bean.setPageInterceptors(new ArrayList<>(1));
        bean.getPageInterceptors().add(new PageInterceptorBean(0, com.welvilio.veffecto.base.interceptor.AlphaInAnimInterceptor.class));
        routerBeanMap.put("subscription/skuDetail", bean);
    }

}
