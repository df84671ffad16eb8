/*
 * Runs the module-device host through the same register and unregister sequence as
 * Module_deviceModuleAppGenerated while leaving moduleAppList to the base class alone. onCreate
 * calls super.onCreate, then registers the host with five centers. onDestroy calls
 * super.onDestroy, unregisters from those centers in the same order and empties ClassCache.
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
public final class Module_deviceModuleAppGeneratedDefault extends ModuleApplicationImpl {

    public Module_deviceModuleAppGeneratedDefault() {
        super();
    }

    @Override
    public String getHost() {
        // Matches the non-Default class, so both use one key in every center.
        return "module-device";
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public void initList() {
        // No entry is added here, so moduleAppList holds only what super.initList() puts in it.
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
        // Last step, taken after all five unregister calls.
        ClassCache.clear();
    }

}
