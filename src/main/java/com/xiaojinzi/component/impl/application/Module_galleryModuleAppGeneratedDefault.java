/*
 * Ties the module-gallery host to the framework's registries without adding any object to
 * moduleAppList. onCreate passes the Application to super.onCreate first, then registers the host
 * with the router, service, interceptor, degrade and fragment centers. onDestroy calls
 * super.onDestroy, unregisters from the same centers in the same order and finally clears
 * ClassCache.
 */
package com.xiaojinzi.component.impl.application;

import android.app.Application;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.cache.ClassCache;
import com.xiaojinzi.component.impl.RouterCenter;
import com.xiaojinzi.component.impl.RouterDegradeCenter;
import com.xiaojinzi.component.impl.fragment.FragmentCenter;
import com.xiaojinzi.component.impl.interceptor.InterceptorCenter;
import com.xiaojinzi.component.impl.service.ServiceCenter;

@Keep
@ComponentGeneratedAnno
public final class Module_galleryModuleAppGeneratedDefault extends ModuleApplicationImpl {

    public Module_galleryModuleAppGeneratedDefault() {
        super();
    }

    @Override
    public String getHost() {
        // Key for all five register calls and all five unregister calls, so changing it changes
        // both sides together.
        return "module-gallery";
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public void initList() {
        super.initList();
    }

    @Override
    public void onCreate(Application application) {
        super.onCreate(application);
        RouterCenter.getInstance().register(this.getHost());
        ServiceCenter.getInstance().register(this.getHost());
        InterceptorCenter.getInstance().register(this.getHost());
        RouterDegradeCenter.getInstance().register(this.getHost());
        FragmentCenter.getInstance().register(this.getHost());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RouterCenter.getInstance().unregister(this.getHost());
        ServiceCenter.getInstance().unregister(this.getHost());
        InterceptorCenter.getInstance().unregister(this.getHost());
        RouterDegradeCenter.getInstance().unregister(this.getHost());
        FragmentCenter.getInstance().unregister(this.getHost());
        // Taken last, after the host is gone from every center.
        ClassCache.clear();
    }

}
