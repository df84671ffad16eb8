/*
 * Gives the editor-template module its own host and a single binding. Its callable builds
 * TemplateServiceImpl with no arguments when getRaw runs. The interface comes from app.refresh,
 * the same package as the Refreshable interface that the engine module binds.
 */
package com.xiaojinzi.component.impl.service;

import android.app.Application;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;

/**
 * Registers one service: lookups of PlaceHolderController get a TemplateServiceImpl. onDestroy removes the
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
        ServiceManager.register(app.refresh.PlaceHolderController.class, "", new com.xiaojinzi.component.support.SingletonCallable<app.template.service.TemplateServiceImpl>() {
            @Override
            public app.template.service.TemplateServiceImpl getRaw() {
                return new app.template.service.TemplateServiceImpl();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The class and name passed here match the registration in onCreate exactly.
        ServiceManager.unregister(app.refresh.PlaceHolderController.class, "");
    }

}
