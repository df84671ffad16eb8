/*
 * Builds the route table for host "egm_egitor": initMap first lets the superclass do its setup,
 * then stores three RouterBean entries in routerBeanMap, keyed by path. Each entry holds an empty
 * description, a target page class and a list of page interceptors.
 * Egm_egitorModuleAppGeneratedDefault.getHost returns the same host text, and that class passes it
 * to RouterCenter.register.
 */
package com.xiaojinzi.component.impl;

/**
 * 编译时生成的主要的信息
 * 路由表
 *
 */
@androidx.annotation.Keep
@com.xiaojinzi.component.anno.support.ComponentGeneratedAnno
public final class Egm_egitorRouterGenerated extends com.xiaojinzi.component.impl.ModuleRouterImpl {

    @Override
    public String getHost() {
        return "egm_egitor";
    }

    @Override
    public void initMap() {
        super.initMap();

        
        // One local is reused for all three entries, but each entry gets a new RouterBean, so
        // reassigning the local leaves beans already in the map untouched.
        com.xiaojinzi.component.bean.RouterBean routerBeanTemp;

        // 路由路径 editor/guide 的配置
        /*
         * routerBean 存放的是路由表中的数据
         * targetClass 目标页面的字节码
         * desc 页面的描述信息
         * pageInterceptors 拦截器集合
         */
        routerBeanTemp = new com.xiaojinzi.component.bean.RouterBean();
        routerBeanTemp.setDesc("");
        routerBeanTemp.setTargetClass(com.velmetix.egm_editor.dialog.guide.EditGuideAct.class);
        routerBeanTemp.setPageInterceptors(new java.util.ArrayList(0));
        
        routerBeanMap.put("editor/guide", routerBeanTemp);

        // 路由路径 editor/export 的配置
        /*
         * routerBean 存放的是路由表中的数据
         * targetClass 目标页面的字节码
         * desc 页面的描述信息
         * pageInterceptors 拦截器集合
         */
        routerBeanTemp = new com.xiaojinzi.component.bean.RouterBean();
        routerBeanTemp.setDesc("");
        routerBeanTemp.setTargetClass(com.velmetix.export.ExportResultAct.class);
        routerBeanTemp.setPageInterceptors(new java.util.ArrayList(0));
        
        routerBeanMap.put("editor/export", routerBeanTemp);

        // 路由路径 editor/videoEditor 的配置
        /*
         * routerBean 存放的是路由表中的数据
         * targetClass 目标页面的字节码
         * desc 页面的描述信息
         * pageInterceptors 拦截器集合
         */
        routerBeanTemp = new com.xiaojinzi.component.bean.RouterBean();
        routerBeanTemp.setDesc("");
        routerBeanTemp.setTargetClass(com.velmetix.egm_editor.EditorActivity.class);
        // Capacity 1 matches the one interceptor added on the next line.
        routerBeanTemp.setPageInterceptors(new java.util.ArrayList(1));
        // Unlike the gallery route, this interceptor is given by a string name and not by a class,
        // so the text is matched exactly as written.
        routerBeanTemp.getPageInterceptors().add(new com.xiaojinzi.component.bean.PageInterceptorBean(0, "permission.read_wirte_storage"));
        
        routerBeanMap.put("editor/videoEditor", routerBeanTemp);

    }

}
