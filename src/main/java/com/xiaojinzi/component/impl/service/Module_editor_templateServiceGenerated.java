package com.xiaojinzi.component.impl.service;

import android.app.Application;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;

/**
 * Registers one service: lookups of ModuleMarker get a TemplateServiceImpl. onDestroy removes the
 * same class and name pair.
 */
@Keep
@ComponentGeneratedAnno
public final class Module_editor_templateServiceGenerated extends ModuleServiceImpl {

    @Override
    public String getHost() {
        return "module-editor-template";
    }

    @Override
    public void onCreate(final Application application) {
        super.onCreate(application);
        ServiceManager.register(app.marker.ModuleMarker.class, "", new com.xiaojinzi.component.support.SingletonCallable<app.platform.template.editor.service.TemplateServiceImpl>() {
            @Override
            public app.platform.template.editor.service.TemplateServiceImpl getRaw() {
                return new app.platform.template.editor.service.TemplateServiceImpl();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ServiceManager.unregister(app.marker.ModuleMarker.class, "");
    }

}
