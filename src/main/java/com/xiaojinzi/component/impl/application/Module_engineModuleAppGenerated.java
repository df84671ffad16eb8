/*
 * Connects the "module-engine" module to the component framework: initList adds one
 * ModuleApplication to the inherited moduleAppList, onCreate registers the getHost key with five
 * centers, and onDestroy unregisters it from those centers in the same order before clearing
 * ClassCache.
 */
package com.xiaojinzi.component.impl.application;

import android.app.Application;

import androidx.annotation.Keep;

import com.dordeno.mobile.engine.ModuleApplication;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.cache.ClassCache;
import com.xiaojinzi.component.impl.RouterCenter;
import com.xiaojinzi.component.impl.RouterDegradeCenter;
import com.xiaojinzi.component.impl.fragment.FragmentCenter;
import com.xiaojinzi.component.impl.interceptor.InterceptorCenter;
import com.xiaojinzi.component.impl.service.ServiceCenter;

@Keep
@ComponentGeneratedAnno
final public class Module_engineModuleAppGenerated extends ModuleApplicationImpl {

    @Override
    public void initList() {
        // The parent's setup runs first, so the entry is appended to the list as the parent leaves
        // it.
        super.initList();
        
        moduleAppList.add(new ModuleApplication());
    }

    public Module_engineModuleAppGenerated() {
    }

    @Override
    public void onCreate(Application application) {
        super.onCreate(application);
        RouterCenter.getInstance().register(getHost());
        ServiceCenter.getInstance().register(getHost());
        InterceptorCenter.getInstance().register(getHost());
        RouterDegradeCenter.getInstance().register(getHost());
        FragmentCenter.getInstance().register(getHost());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RouterCenter.getInstance().unregister(getHost());
        ServiceCenter.getInstance().unregister(getHost());
        InterceptorCenter.getInstance().unregister(getHost());
        RouterDegradeCenter.getInstance().unregister(getHost());
        FragmentCenter.getInstance().unregister(getHost());
        // Runs last, after all five centers have dropped this host; it takes no host argument.
        ClassCache.clear();
    }

    @Override
    public String getHost() {
        // The single key read by all ten register and unregister calls in this class.
        return "module-engine";
    }

    @Override
    public int getPriority() {
        return 0;
    }
}
