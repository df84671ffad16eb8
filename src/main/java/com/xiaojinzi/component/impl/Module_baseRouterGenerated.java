/*
 * Registers one route under the module-base host whose Intent comes from a callback rather than an
 * activity class. getHost supplies the host name, and initMap fills the inherited routerBeanMap
 * under path keys once the parent's initMap has run.
 */
package com.xiaojinzi.component.impl;

import android.content.Intent;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.bean.RouterBean;
import com.xiaojinzi.component.support.CustomerIntentCall;

import app.base.SettingsRouter;

import java.util.ArrayList;

@ComponentGeneratedAnno
@Keep
public final class Module_baseRouterGenerated extends ModuleRouterImpl {

    @Override
    public String getHost() {
        return "module-base";
    }

    @Override
    public void initMap() {
        super.initMap();
        RouterBean bean;

        bean = new RouterBean();
        bean.setDesc("");
        // The intent for this route is built in code rather than from a target class
        bean.setCustomerIntentCall(new CustomerIntentCall() {
            @Override
            public Intent get(RouterRequest request) throws Exception {
                return SettingsRouter.routes.buildAppDetailIntent(request);
            }
        });
        // An empty list means no page interceptors run for this route.
        bean.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put("system/appDetail", bean);
    }

}
