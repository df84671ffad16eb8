/*
 * Registers nine services of host "egm_egitor" with ServiceManager when the module starts and
 * removes the same nine when it stops. Each interface class, paired with the name "", gets a
 * SingletonCallable whose getRaw constructs its implementation with no arguments, so none of them
 * receives the Application. The keys come from several packages, including EditService and
 * EditorServiceKeyNested from outside the editor packages. Registering them here makes lookups of
 * those interfaces resolve to editor classes. onDestroy must mirror onCreate pair for pair.
 */
package com.xiaojinzi.component.impl.service;

import android.app.Application;

import androidx.annotation.Keep;

import com.velmetix.egm_editor.tab.canvas.datasource.CanvasDataSourceImpl;
import com.welvilio.veffecto.base.service.edit.EditService;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.SingletonCallable;

import modules.egm.editor.service.EditorServiceKeyA;
import modules.egm.editor.service.EditorServiceKeyB;
import modules.egm.editor.service.EditorServiceKeyC;
import modules.egm.editor.service.EditorServiceImplDKey;
import modules.egm.editor.service.EditorServiceKeyF;
import modules.egm.editor.service.impl.EditorServiceImplB;
import modules.egm.editor.service.impl.EditorServiceImplC;
import modules.egm.editor.service.impl.EditorServiceImplD;
import modules.egm.editor.service.impl.EditEditorServiceImpl;
import modules.egm.editor.service.impl.EditorServiceImplG;
import modules.egm.editor.tab.canvas.datasource.CanvasDataSourceKey;
import modules.egm.editor.tab.templates.service.TemplateServiceKey;
import modules.egm.editor.tab.templates.service.TemplateServiceImpl;
import modules.egm.base.extension.EditorServiceKeyN;
import modules.egm.editor.extension.EditorServiceImplN;
import modules.feature.engine.core.service.EditorServiceKeyNested;

@Keep
@ComponentGeneratedAnno
public final class Egm_egitorServiceGenerated extends ModuleServiceImpl {

    @Override
    public String getHost() {
        return "egm_egitor";
    }

    @Override
    public void onCreate(Application application) {
        super.onCreate(application);


        // ServiceManager receives the callable, not an instance, so CanvasDataSourceImpl is only
        // built when getRaw runs.
        ServiceManager.register(CanvasDataSourceKey.class, "", new SingletonCallable<CanvasDataSourceImpl>(
        ) {
            @Override
            public CanvasDataSourceImpl getRaw() {
                return
                        new CanvasDataSourceImpl()
                ;
            }
        });

        ServiceManager.register(TemplateServiceKey.class, "", new SingletonCallable<TemplateServiceImpl>(
        ) {
            @Override
            public TemplateServiceImpl getRaw() {
                return
                        new TemplateServiceImpl()
                ;
            }
        });

        // The keys are not registered in letter order: EditorServiceKeyB maps to
        // EditorServiceImplD and EditorServiceKeyA maps to EditorServiceImplC. Read the
        // implementation a key yields from these lines rather than inferring it from the letters.
        ServiceManager.register(EditorServiceKeyB.class, "", new SingletonCallable<EditorServiceImplD>(
        ) {
            @Override
            public EditorServiceImplD getRaw() {
                return
                        new EditorServiceImplD()
                ;
            }
        });

        ServiceManager.register(EditorServiceKeyA.class, "", new SingletonCallable<EditorServiceImplC>(
        ) {
            @Override
            public EditorServiceImplC getRaw() {
                return
                        new EditorServiceImplC()
                ;
            }
        });

        ServiceManager.register(EditorServiceKeyF.class, "", new SingletonCallable<EditorServiceImplG>(
        ) {
            @Override
            public EditorServiceImplG getRaw() {
                return
                        new EditorServiceImplG()
                ;
            }
        });

        ServiceManager.register(EditorServiceKeyC.class, "", new SingletonCallable<EditorServiceImplDKey>(
        ) {
            @Override
            public EditorServiceImplDKey getRaw() {
                return
                        new EditorServiceImplDKey()
                ;
            }
        });

        ServiceManager.register(EditorServiceKeyN.class, "", new SingletonCallable<EditorServiceImplN>(
        ) {
            @Override
            public EditorServiceImplN getRaw() {
                return
                        new EditorServiceImplN()
                ;
            }
        });

        // EditService comes from a different package root than the editor keys. While this module
        // is registered, a lookup of EditService under this name yields EditEditorServiceImpl.
        ServiceManager.register(EditService.class, "", new SingletonCallable<EditEditorServiceImpl>(
        ) {
            @Override
            public EditEditorServiceImpl getRaw() {
                return
                        new EditEditorServiceImpl()
                ;
            }
        });

        // This is the last registration, and onDestroy also removes this key last; keeping both
        // methods in the same order makes a missing pair easy to spot.
        ServiceManager.register(EditorServiceKeyNested.class, "", new SingletonCallable<EditorServiceImplB>(
        ) {
            @Override
            public EditorServiceImplB getRaw() {
                return
                        new EditorServiceImplB()
                ;
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each unregister call mirrors one register call above; a key added to onCreate without a
        // matching line here would stay in ServiceManager after the module is destroyed.
        ServiceManager.unregister(CanvasDataSourceKey.class, "");
        ServiceManager.unregister(TemplateServiceKey.class, "");
        ServiceManager.unregister(EditorServiceKeyB.class, "");
        ServiceManager.unregister(EditorServiceKeyA.class, "");
        ServiceManager.unregister(EditorServiceKeyF.class, "");
        ServiceManager.unregister(EditorServiceKeyC.class, "");
        ServiceManager.unregister(EditorServiceKeyN.class, "");
        ServiceManager.unregister(EditService.class, "");
        ServiceManager.unregister(EditorServiceKeyNested.class, "");
    }

}
