/*
 * Registers six editing routes under the module-editor host, mapping each path to an activity
 * class and, for some, an ordered interceptor list. Interceptors come in two forms: a class
 * reference, or a string key such as permission.read_wirte_storage that names one without pointing
 * at its class. initMap runs the parent's setup first, then fills the inherited routerBeanMap.
 */
package com.xiaojinzi.component.impl;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.bean.PageInterceptorBean;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;

@ComponentGeneratedAnno
@Keep
public final class Module_editorRouterGenerated extends ModuleRouterImpl {

    @Override
    public String getHost() {
        return "module-editor";
    }

    @Override
    public void initMap() {
        super.initMap();
        RouterBean bean;

        bean = new RouterBean();
        bean.setDesc("");
        bean.setTargetClass(com.velmetix.module.music.extract.inputname.view.InputMusicNameAct.class);
        bean.setPageInterceptors(new ArrayList<>(1));
        bean.getPageInterceptors().add(new PageInterceptorBean(0, com.welvilio.veffecto.base.interceptor.AlphaInAnimInterceptor.class));
        routerBeanMap.put("editor/inputMusicName", bean);

        bean = new RouterBean();
        bean.setDesc("");
        bean.setTargetClass(com.velmetix.crop.view.VideoCropAct.class);
        bean.setPageInterceptors(new ArrayList<>(2));
        // GetVideoDurationInterceptor is at index 0 and the storage-permission key is at index 1.
        // A list walked from the start therefore meets the duration step before the permission
        // one.
        bean.getPageInterceptors().add(new PageInterceptorBean(0, com.velmetix.crop.view.GetVideoDurationInterceptor.class));
        // The same key string appears again for editor/videoEditor below, so changing it here
        // means changing it there too.
        bean.getPageInterceptors().add(new PageInterceptorBean(0, "permission.read_wirte_storage"));
        routerBeanMap.put("editor/crop", bean);

        bean = new RouterBean();
        bean.setDesc("");
        bean.setTargetClass(com.velmetix.export.ExportResultAct2.class);
        bean.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put("editor/export", bean);

        bean = new RouterBean();
        bean.setDesc("");
        bean.setTargetClass(com.velmetix.egm_editor.EditorActivity.class);
        bean.setPageInterceptors(new ArrayList<>(1));
        // This route has the string-keyed interceptor as its only entry, with no class-based one
        // before it.
        bean.getPageInterceptors().add(new PageInterceptorBean(0, "permission.read_wirte_storage"));
        routerBeanMap.put("editor/videoEditor", bean);

        bean = new RouterBean();
        bean.setDesc("");
        bean.setTargetClass(com.velmetix.egm_editor.dialog.focusLock.FocusLockAct.class);
        bean.setPageInterceptors(new ArrayList<>(0));
        // The path is editor/faceLock while the class is FocusLockAct, so callers must use the key
        // as written.
        routerBeanMap.put("editor/faceLock", bean);

        bean = new RouterBean();
        bean.setDesc("");
        bean.setTargetClass(com.velmetix.module.music.extract.preview.view.VideoPreviewAct.class);
        bean.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put("editor/videoPreview", bean);
    }

}
