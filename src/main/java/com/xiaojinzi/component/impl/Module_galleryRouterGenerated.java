/*
 * Registers the single gallery/main route under the module-gallery host, targeting GalleryAct with
 * two page interceptors attached in a fixed order. initMap runs the parent's setup first, then
 * stores the bean in the inherited routerBeanMap.
 */
package com.xiaojinzi.component.impl;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.bean.PageInterceptorBean;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;

@ComponentGeneratedAnno
@Keep
public final class Module_galleryRouterGenerated extends ModuleRouterImpl {

    @Override
    public String getHost() {
        return "module-gallery";
    }

    @Override
    public void initMap() {
        super.initMap();
        RouterBean bean;

        bean = new RouterBean();
        bean.setDesc("");
        bean.setTargetClass(com.velmetix.egm_gallery.GalleryAct.class);
        bean.setPageInterceptors(new ArrayList<>(2));
        // ReadAndWriteStoragePermissionInterceptor is added first (index 0) and the gallery's own
        // BottomSlideInAnimInterceptor second (index 1).
        bean.getPageInterceptors().add(new PageInterceptorBean(0, com.welvilio.veffecto.base.interceptor.ReadAndWriteStoragePermissionInterceptor.class));
        bean.getPageInterceptors().add(new PageInterceptorBean(0, com.velmetix.egm_gallery.BottomSlideInAnimInterceptor.class));
        routerBeanMap.put("gallery/main", bean);
    }

}
