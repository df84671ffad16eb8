package com.xiaojinzi.component.impl;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.bean.PageInterceptorBean;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;

/**
 * The routes of the ad base host: the reward gate (ad/reward), opened with the alpha-in animation.
 */
@ComponentGeneratedAnno
@Keep
public final class _module_ad_baseRouterGenerated extends ModuleRouterImpl {

    @Override
    public String getHost() {
        return ":module-ad:base";
    }

    @Override
    public void initMap() {
        super.initMap();
        RouterBean bean;

        bean = new RouterBean();
        bean.setDesc("");
        bean.setTargetClass(com.welvilio.veffecto.ad.base.module.reward.view.RewardAct.class);
        bean.setPageInterceptors(new ArrayList<>(1));
        bean.getPageInterceptors().add(new PageInterceptorBean(0, com.welvilio.veffecto.base.interceptor.AlphaInAnimInterceptor.class));
        routerBeanMap.put("ad/reward", bean);
    }

}
