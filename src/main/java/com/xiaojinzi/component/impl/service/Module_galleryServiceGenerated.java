/*
 * Registers the gallery service under GalleryServiceKey with an empty name when the module is
 * created, and removes that same entry when it is destroyed.
 */
package com.xiaojinzi.component.impl.service;

import android.app.Application;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.SingletonCallable;

import app.core.module.base.service.gallery.GalleryServiceKey;
import app.legacy.gallery.service.GalleryServiceImpl;

@Keep
@ComponentGeneratedAnno
public final class Module_galleryServiceGenerated extends ModuleServiceImpl{


    @Override
    public String getHost() {
        // Host string that identifies this module.
        return "module-gallery";
    }

    @Override
    public void onCreate(Application application) {
        super.onCreate(application);
        ServiceManager.register(GalleryServiceKey.class,
                "",
                new SingletonCallable<GalleryServiceImpl>() {
                    @Override
                    public GalleryServiceImpl getRaw() {
                        // The implementation is built here inside getRaw, not when register is
                        // called.
                        return new GalleryServiceImpl();
                    }
                }
        );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Key class and empty name must match those used in onCreate, or the registered entry is
        // not the one removed.
        ServiceManager.unregister(GalleryServiceKey.class,
                "");
    }

}
