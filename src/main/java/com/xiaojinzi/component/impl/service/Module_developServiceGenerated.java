/*
 * Installs four decorators and four plain bindings for the develop module. Each decorator sits
 * behind its own call to RouteCondition's matches through ConditionCache. Its get method receives
 * an existing service value and returns a wrapper built around it. SpService, AppStateService and
 * VCMConfigService are interfaces the base module binds. Each decorator is keyed by a fixed id
 * string, and onDestroy has to repeat that string exactly for unregisterDecorator.
 */
package com.xiaojinzi.component.impl.service;

import android.app.Application;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.ConditionCache;

/**
 * When RouteCondition matches, wraps four services from other modules with decorators. Four
 * services of its own are registered in every case. The develop billing decorator
 * (DevelopBillingServiceImpl) is absent from the tree and stays out: nothing passes the purchase check.
 */
@Keep
@ComponentGeneratedAnno
public final class Module_developServiceGenerated extends ModuleServiceImpl {

    @Override
    public String getHost() {
        return "module-develop";
    }

    @Override
    public void onCreate(final Application application) {
        super.onCreate(application);
        // The condition is fetched and tested again before each decorator rather than once for all
        // four, so each registration depends on the result of its own check.
        if (ConditionCache.getByClass(app.country.RouteCondition.class).matches()) {
            // The id string is this decorator's key. The same literal appears in onDestroy, and
            // changing one without the other makes the removal name a different key.
            ServiceManager.registerDecorator(app.ad.service2.AdService2.class, "66dc2e03-3721-41a7-b952-4556909c6a67", new com.xiaojinzi.component.support.DecoratorCallable<app.ad.service2.AdService2>() {

                // All four decorators in this method return priority 0.
                @Override
                public int priority() {
                    return 0;
                }

                @Override
                public app.ad.service2.AdService2 get(app.ad.service2.AdService2 value) {
                    return new com.welvilio.veffecto.develop.service.DevelopBaseADServiceImpl(value);
                }

            });
        }
        if (ConditionCache.getByClass(app.country.RouteCondition.class).matches()) {
            // This decorates SpService, which the base module binds to SharedPrefsServiceImpl.
            ServiceManager.registerDecorator(app.theme.SpService.class, "b25782a6-795a-4461-bb76-4af745fbc05d", new com.xiaojinzi.component.support.DecoratorCallable<app.theme.SpService>() {

                @Override
                public int priority() {
                    return 0;
                }

                @Override
                public app.theme.SpService get(app.theme.SpService value) {
                    return new app.ads.service.PreferenceDecorator(value);
                }

            });
        }
        if (ConditionCache.getByClass(app.country.RouteCondition.class).matches()) {
            // AppStateService is bound in the base module to SystemStatusServiceImpl.
            ServiceManager.registerDecorator(app.theme.AppStateService.class, "0f998106-02c8-4f7c-98ac-17cca0ef065b", new com.xiaojinzi.component.support.DecoratorCallable<app.theme.AppStateService>() {

                @Override
                public int priority() {
                    return 0;
                }

                @Override
                public app.theme.AppStateService get(app.theme.AppStateService value) {
                    return new com.welvilio.veffecto.develop.service.DevelopSystemServiceImpl(value);
                }

            });
        }
        if (ConditionCache.getByClass(app.country.RouteCondition.class).matches()) {
            // VCMConfigService is the one decorated interface that the base module also marks for
            // auto-init.
            ServiceManager.registerDecorator(com.welvilio.veffecto.base.service.vcm.VCMConfigService.class, "1c6ff477-08b8-49a6-be14-a843be0962ee", new com.xiaojinzi.component.support.DecoratorCallable<com.welvilio.veffecto.base.service.vcm.VCMConfigService>() {

                @Override
                public int priority() {
                    return 0;
                }

                @Override
                public com.welvilio.veffecto.base.service.vcm.VCMConfigService get(com.welvilio.veffecto.base.service.vcm.VCMConfigService value) {
                    return new app.ads.service.VcmConfigDecorator(value);
                }

            });
        }
        // The plain bindings use the empty name, while the decorators above use their own ids. The
        // two kinds are removed by different calls in onDestroy.
        ServiceManager.register(app.flags.AppFlagStore.class, "", new com.xiaojinzi.component.support.SingletonCallable<app.ads.service.DevelopSwitches>() {
            @Override
            public app.ads.service.DevelopSwitches getRaw() {
                return new app.ads.service.DevelopSwitches();
            }
        });
        ServiceManager.register(com.welvilio.veffecto.base.service.common.DevelopService.class, "", new com.xiaojinzi.component.support.SingletonCallable<app.ads.service.DevelopSettings>() {
            @Override
            public app.ads.service.DevelopSettings getRaw() {
                return new app.ads.service.DevelopSettings();
            }
        });
        ServiceManager.register(app.theme.ReservedService.class, "", new com.xiaojinzi.component.support.SingletonCallable<app.ads.service.DelayInjector>() {
            @Override
            public app.ads.service.DelayInjector getRaw() {
                return new app.ads.service.DelayInjector();
            }
        });
        ServiceManager.register(app.theme.AdGateService.class, "", new com.xiaojinzi.component.support.SingletonCallable<app.ads.service.AdConditionServiceImpl>() {
            @Override
            public app.ads.service.AdConditionServiceImpl getRaw() {
                return new app.ads.service.AdConditionServiceImpl();
            }
        });
    }

    /**
     * All four decorators are removed in every case, including those whose condition did not match
     * in onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Decorators are removed first and the plain bindings after them, following the onCreate
        // order.
        ServiceManager.unregisterDecorator(app.ad.service2.AdService2.class, "66dc2e03-3721-41a7-b952-4556909c6a67");
        ServiceManager.unregisterDecorator(app.theme.SpService.class, "b25782a6-795a-4461-bb76-4af745fbc05d");
        ServiceManager.unregisterDecorator(app.theme.AppStateService.class, "0f998106-02c8-4f7c-98ac-17cca0ef065b");
        ServiceManager.unregisterDecorator(com.welvilio.veffecto.base.service.vcm.VCMConfigService.class, "1c6ff477-08b8-49a6-be14-a843be0962ee");
        ServiceManager.unregister(app.flags.AppFlagStore.class, "");
        ServiceManager.unregister(com.welvilio.veffecto.base.service.common.DevelopService.class, "");
        ServiceManager.unregister(app.theme.ReservedService.class, "");
        ServiceManager.unregister(app.theme.AdGateService.class, "");
    }

}
