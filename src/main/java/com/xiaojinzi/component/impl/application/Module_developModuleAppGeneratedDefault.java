/*
 * Gives the module-develop host the same register and unregister lifecycle as
 * Module_developModuleAppGenerated, but adds nothing of its own to moduleAppList. onCreate calls
 * super.onCreate and then registers the host with the router, service, interceptor, degrade and
 * fragment centers. onDestroy calls super.onDestroy, unregisters from those centers in the same
 * order and clears ClassCache.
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
public final class Module_developModuleAppGeneratedDefault extends ModuleApplicationImpl {

    public Module_developModuleAppGeneratedDefault() {
        super();
    }

    @Override
    public String getHost() {
        // Same string as the non-Default class, so both register and unregister under one key.
        return "module-develop";
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public void initList() {
        // Only the base class fills moduleAppList here, and no module application object is added.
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
        ClassCache.clear();
    }

}
