package com.xiaojinzi.component.impl.service;

import android.app.Application;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.SingletonCallable;

import app.video.core.base.service.guiyin.GuiyinService;
import app.video.core.guiyin.service.GuiyinServiceImpl;

/**
 * Registers GuiyinService under the empty name. The implementation is built only when getRaw is
 * called.
 */
@Keep
@ComponentGeneratedAnno
public final class Module_guiyinServiceGenerated extends ModuleServiceImpl {

    @Override
    public void onCreate(Application application) {
        super.onCreate(application);
        {
            ServiceManager.register(GuiyinService.class, "", new SingletonCallable<GuiyinServiceImpl>() {

                @Override
                public GuiyinServiceImpl getRaw() {
                    return new GuiyinServiceImpl();
                }
            });
        }
    }

    /**
     * Removes the single key registered in onCreate, with the same name.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ServiceManager.unregister(GuiyinService.class, "");
    }

    @Override
    public String getHost() {
        return "module-guiyin";
    }

}
