/*
 * Registers nine developer-tool routes under the module-develop host, each mapping a develop/ path
 * to one activity class with no page interceptors. After the parent's initMap, each route repeats
 * the same steps: a new RouterBean, a description, a target class, an empty interceptor list, then
 * a put into the inherited routerBeanMap.
 */
package com.xiaojinzi.component.impl;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;

@ComponentGeneratedAnno
@Keep
public final class Module_developRouterGenerated extends ModuleRouterImpl {

    @Override
    public String getHost() {
        return "module-develop";
    }

    @Override
    public void initMap() {
        // Runs before any put, so the routes below are added on top of whatever the parent's
        // initMap sets up.
        super.initMap();
        RouterBean bean;

        bean = new RouterBean();
        bean.setDesc("");
        bean.setTargetClass(com.welvilio.veffecto.develop.module.fakelayer.view.FakeLayerDevelopAct.class);
        // A zero-capacity list means this route has no page interceptors, and the same holds for
        // every route in this file.
        bean.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put("develop/fakeLayer", bean);

        bean = new RouterBean();
        bean.setDesc("");
        bean.setTargetClass(com.welvilio.veffecto.develop.module.module.dev.view.DevelopConfigAct.class);
        bean.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put("develop/config", bean);

        bean = new RouterBean();
        bean.setDesc("");
        // This route and develop/ktTest point into the test package, while most of the others
        // point into module.dev.
        bean.setTargetClass(com.welvilio.veffecto.develop.module.test.RxJavaDelayTestAct.class);
        bean.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put("develop/rxJavaDelayTest", bean);

        bean = new RouterBean();
        bean.setDesc("");
        bean.setTargetClass(com.welvilio.veffecto.develop.module.module.dev.view.SwitchEnvAct.class);
        bean.setPageInterceptors(new ArrayList<>(0));
        // The key and class name differ here: develop/switchRegion opens SwitchEnvAct, so callers
        // must use the key as written.
        routerBeanMap.put("develop/switchRegion", bean);

        bean = new RouterBean();
        bean.setDesc("");
        bean.setTargetClass(com.welvilio.veffecto.develop.module.module.dev.view.DevelopMainAct.class);
        bean.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put("develop/main", bean);

        bean = new RouterBean();
        bean.setDesc("");
        bean.setTargetClass(com.welvilio.veffecto.develop.module.module.dev.view.TestRouterAct.class);
        bean.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put("develop/testRouter", bean);

        bean = new RouterBean();
        bean.setDesc("");
        bean.setTargetClass(com.welvilio.veffecto.develop.module.module.dev.view.AppInfoAct.class);
        bean.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put("develop/appInfo", bean);

        bean = new RouterBean();
        bean.setDesc("");
        bean.setTargetClass(com.welvilio.veffecto.develop.module.module.edit.view.DevelopEditAct.class);
        bean.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put("develop/edit", bean);

        bean = new RouterBean();
        bean.setDesc("");
        bean.setTargetClass(com.welvilio.veffecto.develop.module.test.KtTestAct.class);
        bean.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put("develop/ktTest", bean);
    }

}
