/*
 * Builds the route table for host "egm_gallery": after the superclass setup in initMap, one entry
 * is stored under "gallery/main". It points to GalleryAct and carries two page interceptors, both
 * given by class.
 */
package com.xiaojinzi.component.impl;

/**
 * 编译时生成的主要的信息
 * 路由表
 *
 */
@androidx.annotation.Keep
@com.xiaojinzi.component.anno.support.ComponentGeneratedAnno
public final class Egm_galleryRouterGenerated extends com.xiaojinzi.component.impl.ModuleRouterImpl {

    @Override
    public String getHost() {
        return "egm_gallery";
    }

    @Override
    public void initMap() {
        super.initMap();

        
        com.xiaojinzi.component.bean.RouterBean routerBeanTemp;

        // 路由路径 gallery/main 的配置
        /*
         * routerBean 存放的是路由表中的数据
         * targetClass 目标页面的字节码
         * desc 页面的描述信息
         * pageInterceptors 拦截器集合
         */
        routerBeanTemp = new com.xiaojinzi.component.bean.RouterBean();
        routerBeanTemp.setDesc("");
        routerBeanTemp.setTargetClass(com.velmetix.egm_gallery.GalleryAct.class);
        // Capacity 2 matches the two interceptors added next. They are stored in this order,
        // storage permission first and the slide-in animation second, and both take 0 as their
        // first argument.
        routerBeanTemp.setPageInterceptors(new java.util.ArrayList(2));
        routerBeanTemp.getPageInterceptors().add(new com.xiaojinzi.component.bean.PageInterceptorBean(0, com.welvilio.veffecto.base.interceptor.ReadAndWriteStoragePermissionInterceptor.class));
        routerBeanTemp.getPageInterceptors().add(new com.xiaojinzi.component.bean.PageInterceptorBean(0, com.velmetix.egm_gallery.BottomSlideInAnimInterceptor.class));
        
        routerBeanMap.put("gallery/main", routerBeanTemp);

    }

}
