/*
 * Binds four interfaces to implementations from the app.player.impl package when the module is
 * created, and unbinds the same four with the same class and name when it is destroyed. Each
 * binding is a SingletonCallable whose getRaw constructs the implementation. Nothing here calls
 * getRaw, and no interface is marked for auto-init.
 */
package com.xiaojinzi.component.impl.service;

import android.app.Application;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;

@Keep
@ComponentGeneratedAnno
public final class Module_base_oldServiceGenerated extends ModuleServiceImpl {

    @Override
    public String getHost() {
        return "module-base-old";
    }

    @Override
    public void onCreate(final Application application) {
        super.onCreate(application);
        ServiceManager.register(com.velmetix.egm_base.service.engine.ExportService.class, "", new com.xiaojinzi.component.support.SingletonCallable<app.player.impl.ExportServiceImpl>() {
            @Override
            public app.player.impl.ExportServiceImpl getRaw() {
                return new app.player.impl.ExportServiceImpl();
            }
        });
        // NameProvider comes from the same e.i.a.b.v.init package as the InitService that the base
        // module binds.
        ServiceManager.register(e.i.a.b.v.init.NameProvider.class, "", new com.xiaojinzi.component.support.SingletonCallable<app.player.impl.CountryCodeService>() {
            @Override
            public app.player.impl.CountryCodeService getRaw() {
                return new app.player.impl.CountryCodeService();
            }
        });
        ServiceManager.register(app.player.PlayerService.class, "", new com.xiaojinzi.component.support.SingletonCallable<app.player.impl.PlayerServiceImpl>() {
            @Override
            public app.player.impl.PlayerServiceImpl getRaw() {
                return new app.player.impl.PlayerServiceImpl();
            }
        });
        // application is final so this callable can capture it; the observer gets the Application
        // passed to this onCreate call whenever getRaw runs.
        ServiceManager.register(com.velmetix.egm_base.service.ActivityLifecycleService.class, "", new com.xiaojinzi.component.support.SingletonCallable<app.player.impl.ActivityLifecycleObserver>() {
            @Override
            public app.player.impl.ActivityLifecycleObserver getRaw() {
                return new app.player.impl.ActivityLifecycleObserver(application);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ServiceManager.unregister(com.velmetix.egm_base.service.engine.ExportService.class, "");
        ServiceManager.unregister(e.i.a.b.v.init.NameProvider.class, "");
        ServiceManager.unregister(app.player.PlayerService.class, "");
        ServiceManager.unregister(com.velmetix.egm_base.service.ActivityLifecycleService.class, "");
    }

}
