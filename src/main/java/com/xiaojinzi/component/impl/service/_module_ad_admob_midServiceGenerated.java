package com.xiaojinzi.component.impl.service;

import android.app.Application;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;

/**
 * The AdMob SDK's entry, by the provider name AdInfoService lists; the ad core start reads it.
 */
@Keep
@ComponentGeneratedAnno
public final class _module_ad_admob_midServiceGenerated extends ModuleServiceImpl {

    @Override
    public String getHost() {
        return ":module-ad:admob:mid";
    }

    @Override
    public void onCreate(final Application application) {
        super.onCreate(application);
        ServiceManager.register(com.welvilio.veffecto.ad.service.api.AdInfoService.class, "AdMob", new com.xiaojinzi.component.support.SingletonCallable<ads.admob.AdMobAdInfoService>() {
            @Override
            public ads.admob.AdMobAdInfoService getRaw() {
                return new ads.admob.AdMobAdInfoService();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ServiceManager.unregister(com.welvilio.veffecto.ad.service.api.AdInfoService.class, "AdMob");
    }

}
