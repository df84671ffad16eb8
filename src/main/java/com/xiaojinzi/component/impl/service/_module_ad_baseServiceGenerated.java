package com.xiaojinzi.component.impl.service;

import android.app.Application;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;

/**
 * The ad services of the app: the AdService facade, the start-state counters, the ad config loader
 * and the per-format AdService2 services by name.
 */
@Keep
@ComponentGeneratedAnno
public final class _module_ad_baseServiceGenerated extends ModuleServiceImpl {

    @Override
    public String getHost() {
        return ":module-ad:base";
    }

    @Override
    public void onCreate(final Application application) {
        super.onCreate(application);
        ServiceManager.register(app.ad.service2.AdService.class, "", new com.xiaojinzi.component.support.SingletonCallable<app.ad.service.AdServiceImpl>() {
            @Override
            public app.ad.service.AdServiceImpl getRaw() {
                return new app.ad.service.AdServiceImpl();
            }
        });
        com.xiaojinzi.component.support.SingletonCallable CounterSource = new com.xiaojinzi.component.support.SingletonCallable<app.ad.service.SplashServiceImpl>() {
            @Override
            public app.ad.service.SplashServiceImpl getRaw() {
                return new app.ad.service.SplashServiceImpl();
            }
        };
        // Created at start (auto-init): the ad start states are pushed into it.
        ServiceManager.registerAutoInit(app.counter.CounterSource.class);
        ServiceManager.register(app.counter.CounterSource.class, "", CounterSource);
        com.xiaojinzi.component.support.SingletonCallable AdConfigService = new com.xiaojinzi.component.support.SingletonCallable<ads.service.impl.AdConfigLoader>() {
            @Override
            public ads.service.impl.AdConfigLoader getRaw() {
                return new ads.service.impl.AdConfigLoader();
            }
        };
        ServiceManager.register(app.ad.service2.AdConfigService.class, "", AdConfigService);
        ServiceManager.register(e.i.a.b.v.ad.AdInitService.class, "", AdConfigService);
        ServiceManager.register(app.ad.service2.AdService2.class, "splash", new com.xiaojinzi.component.support.SingletonCallable<ads.service.impl.SplashAdService>() {
            @Override
            public ads.service.impl.SplashAdService getRaw() {
                return new ads.service.impl.SplashAdService();
            }
        });
        ServiceManager.register(app.ad.service2.AdService2.class, "reward", new com.xiaojinzi.component.support.SingletonCallable<ads.service.impl.RewardAdServiceImpl>() {
            @Override
            public ads.service.impl.RewardAdServiceImpl getRaw() {
                return new ads.service.impl.RewardAdServiceImpl();
            }
        });
        ServiceManager.register(app.ad.service2.AdService2.class, "banner", new com.xiaojinzi.component.support.SingletonCallable<ads.service.impl.BannerAdService>() {
            @Override
            public ads.service.impl.BannerAdService getRaw() {
                return new ads.service.impl.BannerAdService();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ServiceManager.unregister(app.ad.service2.AdService.class, "");
        ServiceManager.unregisterAutoInit(app.counter.CounterSource.class);
        ServiceManager.unregister(app.counter.CounterSource.class, "");
        ServiceManager.unregister(app.ad.service2.AdConfigService.class, "");
        ServiceManager.unregister(e.i.a.b.v.ad.AdInitService.class, "");
        ServiceManager.unregister(app.ad.service2.AdService2.class, "splash");
        ServiceManager.unregister(app.ad.service2.AdService2.class, "reward");
        ServiceManager.unregister(app.ad.service2.AdService2.class, "banner");
    }

}
