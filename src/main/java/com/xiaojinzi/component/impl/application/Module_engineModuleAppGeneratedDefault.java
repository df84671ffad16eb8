/*
 * Applies the register and unregister lifecycle of Module_engineModuleAppGenerated to the
 * module-engine host but adds nothing to moduleAppList. onCreate calls super.onCreate, then
 * registers the host with the router, service, interceptor, degrade and fragment centers.
 * onDestroy calls super.onDestroy, unregisters from those centers in the same order and clears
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
public final class Module_engineModuleAppGeneratedDefault extends ModuleApplicationImpl {

    public Module_engineModuleAppGeneratedDefault() {
        super();
    }

    @Override
    public String getHost() {
        // Matches the non-Default class, so both share one key in every center.
        return "module-engine";
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public void initList() {
        // No entry is added, so the list holds only what the base class supplies.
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
        // Last step, after all five unregister calls.
        ClassCache.clear();
    }

}
