/*
 * Registers one service for host "egm_template" on create, TemplateServiceKeyA under the name ""
 * backed by TemplateServiceImplA, and unregisters it on destroy.
 */
package com.xiaojinzi.component.impl.service;

import android.app.Application;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.SingletonCallable;

import modules.api.core.common.service.template.TemplateServiceKeyA;
import modules.feature.template.core.service.TemplateServiceImplA;

@Keep
@ComponentGeneratedAnno
public final class Egm_templateServiceGenerated extends ModuleServiceImpl {

    @Override
    public String getHost() {
        return "egm_template";
    }

    @Override
    public void onCreate(Application application) {
        super.onCreate(application);


        // getRaw builds TemplateServiceImplA with no arguments, so this service does not use the
        // Application passed to onCreate.
        ServiceManager.register(TemplateServiceKeyA.class, "", new SingletonCallable<TemplateServiceImplA>(
        ) {
            @Override
            public TemplateServiceImplA getRaw() {
                return
                        new TemplateServiceImplA()
                ;
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This uses the same class and name as the registration above; a different name would
        // leave that entry in place.
        ServiceManager.unregister(TemplateServiceKeyA.class, "");
    }

}
