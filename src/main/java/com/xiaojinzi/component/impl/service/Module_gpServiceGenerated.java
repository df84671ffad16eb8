/*
 * Registers the GpService implementation with ServiceManager when the module is created and
 * removes it on destroy, keyed by the GpService class and the empty name.
 */
package com.xiaojinzi.component.impl.service;

import android.app.Application;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.SingletonCallable;

import app.video.core.base.service.gp.GpService;
import app.video.core.gp.GpServiceImpl;

@Keep
@ComponentGeneratedAnno
public final class Module_gpServiceGenerated extends ModuleServiceImpl {

    @Override
    public void onCreate(Application application) {
        super.onCreate(application);
        {
            // The anonymous callable defers building GpServiceImpl until getRaw is called.
            ServiceManager.register(GpService.class, "", new SingletonCallable<GpServiceImpl>() {

                @Override
                public GpServiceImpl getRaw() {
                    return new GpServiceImpl();
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregister uses the same class and empty name as the registration, so both calls must
        // change together.
        ServiceManager.unregister(GpService.class, "");
    }

    @Override
    public String getHost() {
        return "module-gp";
    }

}
