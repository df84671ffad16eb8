/*
 * Registers nine routes under the module-home host, each linking a path key to one activity class;
 * only home/setting has a page interceptor. Not every key starts with home/: editor/guide and
 * common/web are also registered here, so a path prefix does not show which host holds a route.
 * initMap runs the parent's initMap first, then puts one new RouterBean per key.
 */
package com.xiaojinzi.component.impl;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.bean.PageInterceptorBean;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;

@ComponentGeneratedAnno
@Keep
public final class Module_homeRouterGenerated extends ModuleRouterImpl {

    @Override
    public String getHost() {
        return "module-home";
    }

    @Override
    public void initMap() {
        super.initMap();
        RouterBean bean;

        bean = new RouterBean();
        bean.setDesc("");
        // home/main targets HomeActivity2, while home/mainOld further down targets HomeActivity,
        // so the two keys open different screens.
        bean.setTargetClass(com.velmetix.egm_home.HomeActivity2.class);
        bean.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put("home/main", bean);

        bean = new RouterBean();
        bean.setDesc("");
        bean.setTargetClass(com.velmetix.egm_home.module.material2.view.MaterialDetailAct2.class);
        bean.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put("home/materialDetail2", bean);

        bean = new RouterBean();
        bean.setDesc("");
        // The key home/fastExport does not match the class name IxsaVexAct, so search by key when
        // tracing this route.
        bean.setTargetClass(com.velmetix.egm_home.home.ixsaVex.IxsaVexAct.class);
        bean.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put("home/fastExport", bean);

        bean = new RouterBean();
        bean.setDesc("");
        bean.setTargetClass(com.velmetix.egm_home.module.boot.view.BootAct.class);
        bean.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put("home/boot", bean);

        bean = new RouterBean();
        bean.setDesc("");
        bean.setTargetClass(com.velmetix.egm_home.guide.EditGuideAct.class);
        bean.setPageInterceptors(new ArrayList<>(0));
        // This key uses the editor/ prefix but is registered by this host, not by the
        // module-editor host.
        routerBeanMap.put("editor/guide", bean);

        bean = new RouterBean();
        bean.setDesc("");
        bean.setTargetClass(com.velmetix.egm_home.HomeActivity.class);
        bean.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put("home/mainOld", bean);

        bean = new RouterBean();
        bean.setDesc("");
        bean.setTargetClass(com.velmetix.egm_home.module.settings.view.CommonWebPage.class);
        bean.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put("common/web", bean);

        bean = new RouterBean();
        bean.setDesc("");
        bean.setTargetClass(com.velmetix.egm_home.module.settings.view.SettingAct.class);
        bean.setPageInterceptors(new ArrayList<>(1));
        // BottomSlideInInterceptor is the only entry here, and the list is sized 1 to match.
        bean.getPageInterceptors().add(new PageInterceptorBean(0, com.welvilio.veffecto.base.interceptor.BottomSlideInInterceptor.class));
        routerBeanMap.put("home/setting", bean);

        bean = new RouterBean();
        bean.setDesc("");
        // home/materialDetail opens MaterialDetailAct, which is separate from home/materialDetail2
        // above with MaterialDetailAct2.
        bean.setTargetClass(com.velmetix.egm_home.module.material.view.MaterialDetailAct.class);
        bean.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put("home/materialDetail", bean);
    }

}
