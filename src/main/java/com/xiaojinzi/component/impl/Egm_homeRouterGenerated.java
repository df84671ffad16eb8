package com.xiaojinzi.component.impl;

/**
 * 编译时生成的主要的信息
 * 路由表
 *
 */
@androidx.annotation.Keep
@com.xiaojinzi.component.anno.support.ComponentGeneratedAnno
public final class Egm_homeRouterGenerated extends com.xiaojinzi.component.impl.ModuleRouterImpl {

    @Override
    public String getHost() {
        // "egm_home" matches the host returned by Egm_homeModuleAppGeneratedDefault, which
        // registers it with every center.
        return "egm_home";
    }

    @Override
    public void initMap() {
        super.initMap();

        
        // This variable is reused for every route, but each route gets a fresh RouterBean before
        // put, so no two paths share a bean.
        com.xiaojinzi.component.bean.RouterBean routerBeanTemp;

        // 路由路径 home/main 的配置
        /*
         * routerBean 存放的是路由表中的数据
         * targetClass 目标页面的字节码
         * desc 页面的描述信息
         * pageInterceptors 拦截器集合
         */
        routerBeanTemp = new com.xiaojinzi.component.bean.RouterBean();
        routerBeanTemp.setDesc("");
        routerBeanTemp.setTargetClass(com.velmetix.egm_home.HomeActivity2.class);
        // None of the home routes add interceptors, so every list here has capacity 0.
        routerBeanTemp.setPageInterceptors(new java.util.ArrayList(0));
        
        // "home/main" opens HomeActivity2, while "home/mainOld" below opens HomeActivity. Callers
        // choose the screen by path, not by class name.
        routerBeanMap.put("home/main", routerBeanTemp);

        // 路由路径 home/boot 的配置
        /*
         * routerBean 存放的是路由表中的数据
         * targetClass 目标页面的字节码
         * desc 页面的描述信息
         * pageInterceptors 拦截器集合
         */
        routerBeanTemp = new com.xiaojinzi.component.bean.RouterBean();
        routerBeanTemp.setDesc("");
        routerBeanTemp.setTargetClass(com.velmetix.egm_home.BootAct.class);
        routerBeanTemp.setPageInterceptors(new java.util.ArrayList(0));
        
        routerBeanMap.put("home/boot", routerBeanTemp);

        // 路由路径 home/mainOld 的配置
        /*
         * routerBean 存放的是路由表中的数据
         * targetClass 目标页面的字节码
         * desc 页面的描述信息
         * pageInterceptors 拦截器集合
         */
        routerBeanTemp = new com.xiaojinzi.component.bean.RouterBean();
        routerBeanTemp.setDesc("");
        routerBeanTemp.setTargetClass(com.velmetix.egm_home.HomeActivity.class);
        routerBeanTemp.setPageInterceptors(new java.util.ArrayList(0));
        
        routerBeanMap.put("home/mainOld", routerBeanTemp);

        // 路由路径 common/web 的配置
        /*
         * routerBean 存放的是路由表中的数据
         * targetClass 目标页面的字节码
         * desc 页面的描述信息
         * pageInterceptors 拦截器集合
         */
        routerBeanTemp = new com.xiaojinzi.component.bean.RouterBean();
        routerBeanTemp.setDesc("");
        routerBeanTemp.setTargetClass(com.velmetix.egm_home.module.settings.view.CommonWebPage.class);
        routerBeanTemp.setPageInterceptors(new java.util.ArrayList(0));
        
        // Path keys are not prefixed by the host. "common/web" lives in the egm_home table, so its
        // first segment does not name the owning module.
        routerBeanMap.put("common/web", routerBeanTemp);

        // 路由路径 home/setting 的配置
        /*
         * routerBean 存放的是路由表中的数据
         * targetClass 目标页面的字节码
         * desc 页面的描述信息
         * pageInterceptors 拦截器集合
         */
        routerBeanTemp = new com.xiaojinzi.component.bean.RouterBean();
        routerBeanTemp.setDesc("");
        routerBeanTemp.setTargetClass(com.velmetix.egm_home.module.settings.view.SettingAct.class);
        routerBeanTemp.setPageInterceptors(new java.util.ArrayList(0));
        
        routerBeanMap.put("home/setting", routerBeanTemp);

        // 路由路径 home/materialDetail 的配置
        /*
         * routerBean 存放的是路由表中的数据
         * targetClass 目标页面的字节码
         * desc 页面的描述信息
         * pageInterceptors 拦截器集合
         */
        routerBeanTemp = new com.xiaojinzi.component.bean.RouterBean();
        routerBeanTemp.setDesc("");
        routerBeanTemp.setTargetClass(com.velmetix.egm_home.module.material.view.MaterialDetailAct.class);
        routerBeanTemp.setPageInterceptors(new java.util.ArrayList(0));
        
        routerBeanMap.put("home/materialDetail", routerBeanTemp);

    }

}
