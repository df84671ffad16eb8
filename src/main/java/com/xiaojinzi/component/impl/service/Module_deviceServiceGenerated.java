/*
 * Binds two settings interfaces to route-service implementations (SettingsMapProvider to
 * DomainRouteService, SettingsMarker to DefaultRouteService) and removes both on destroy. Both
 * callables construct their implementation with no arguments when getRaw runs.
 */
package com.xiaojinzi.component.impl.service;

import android.app.Application;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;

@Keep
@ComponentGeneratedAnno
public final class Module_deviceServiceGenerated extends ModuleServiceImpl {

    @Override
    public String getHost() {
        return "module-device";
    }

    @Override
    public void onCreate(final Application application) {
        super.onCreate(application);
        ServiceManager.register(app.settings.SettingsMapProvider.class, "", new com.xiaojinzi.component.support.SingletonCallable<route.service.DomainRouteService>() {
            @Override
            public route.service.DomainRouteService getRaw() {
                return new route.service.DomainRouteService();
            }
        });
        // The second binding has its own callable, so the two interfaces do not share a callable
        // object.
        ServiceManager.register(app.settings.SettingsMarker.class, "", new com.xiaojinzi.component.support.SingletonCallable<route.service.DefaultRouteService>() {
            @Override
            public route.service.DefaultRouteService getRaw() {
                return new route.service.DefaultRouteService();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removal uses the same class and name pairs as onCreate, in the same order.
        ServiceManager.unregister(app.settings.SettingsMapProvider.class, "");
        ServiceManager.unregister(app.settings.SettingsMarker.class, "");
    }

}
