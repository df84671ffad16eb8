/*
 * Ties the host "module-home" into the router, service, interceptor, router-degrade and fragment
 * centers. On onCreate it registers the host with each center, and on onDestroy it unregisters the
 * host from the same centers in the same order and then clears the class cache. Each lifecycle
 * method calls the inherited version first. The overridden initList adds no entries to the
 * inherited list.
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

/**
 * Keep protects this class from removal or renaming during code shrinking.
 */
@Keep
@ComponentGeneratedAnno
final public class Module_homeModuleAppGeneratedDefault extends ModuleApplicationImpl {

    @Override
    public void initList() {
        super.initList();
    }

    @Override
    public String getHost() {
        
        // This host literal is repeated in every register and unregister call in this class, so
        // all of them must stay identical.
        return "module-home";
        
    }

    @Override
    public int getPriority() {
        
        return 0;
        
    }

    
    @Override
    public void onCreate(Application application) {
        super.onCreate(application);

        // The centers are registered in this order: router, service, interceptor, router-degrade,
        // fragment. onDestroy walks them in the same order.
        RouterCenter.getInstance().register("module-home");
        
        ServiceCenter.getInstance().register("module-home");
        
        InterceptorCenter.getInstance().register("module-home");
        
        RouterDegradeCenter.getInstance().register("module-home");
        
        FragmentCenter.getInstance().register("module-home");
        
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        RouterCenter.getInstance().unregister("module-home");
        
        ServiceCenter.getInstance().unregister("module-home");
        
        InterceptorCenter.getInstance().unregister("module-home");
        
        RouterDegradeCenter.getInstance().unregister("module-home");
        
        FragmentCenter.getInstance().unregister("module-home");
        
        // The cache is cleared only after every center has released "module-home". The call passes
        // no host, so it is not scoped to this module by its arguments.
        ClassCache.clear();
        
    }

}
