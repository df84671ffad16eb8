/*
 * Wires the guiyin module into ServiceManager: onCreate adds the AttributionSource entry and
 * onDestroy removes it, with getHost giving the module key "module-guiyin".
 */
package com.xiaojinzi.component.impl.service;

import android.app.Application;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.SingletonCallable;

import app.attribution.AttributionSource;
import app.video.core.guiyin.service.GuiyinServiceImpl;

/**
 * Registers the attribution service (AttributionSource) under the empty name. The implementation is built only when getRaw is
 * called.
 */
@Keep
@ComponentGeneratedAnno
public final class Module_guiyinServiceGenerated extends ModuleServiceImpl {

    @Override
    public void onCreate(Application application) {
        super.onCreate(application);
        {
            // Callers look this up by the AttributionSource interface, while the callable returns
            // the concrete GuiyinServiceImpl type.
            ServiceManager.register(AttributionSource.class, "", new SingletonCallable<GuiyinServiceImpl>() {

                @Override
                public GuiyinServiceImpl getRaw() {
                    return new GuiyinServiceImpl();
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The class and name here must match the register call in onCreate so that removal targets
        // the same entry.
        ServiceManager.unregister(AttributionSource.class, "");
    }

    @Override
    public String getHost() {
        return "module-guiyin";
    }

}
