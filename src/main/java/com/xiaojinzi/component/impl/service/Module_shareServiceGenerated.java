/*
 * Registers ShareServiceImpl as the ShareService in ServiceManager when the module is created and
 * removes it when destroyed; getHost names the module "module-share".
 */
package com.xiaojinzi.component.impl.service;

import android.app.Application;

import androidx.annotation.Keep;

import com.welvilio.veffecto.base.service.share.ShareService;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.SingletonCallable;

import app.video.core.share.ShareServiceImpl;

@Keep
@ComponentGeneratedAnno
public final class Module_shareServiceGenerated extends ModuleServiceImpl {

    @Override
    public void onCreate(Application application) {
        // The base class runs its own onCreate before this module adds its service.
        super.onCreate(application);
        {
            ServiceManager.register(ShareService.class, "", new SingletonCallable<ShareServiceImpl>() {

                @Override
                public ShareServiceImpl getRaw() {
                    return new ShareServiceImpl();
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removal uses the same ShareService class and empty name as registration.
        ServiceManager.unregister(ShareService.class, "");
    }

    @Override
    public String getHost() {
        return "module-share";
    }

}
