/*
 * Connects the host string "module-guiyin" to five registries: the router, service, interceptor,
 * router-degrade and fragment centers. onCreate runs the inherited setup first and then registers
 * the host with each center. onDestroy runs the inherited teardown, unregisters the host from the
 * same five centers in the same order, and then clears the class cache. initList only keeps the
 * inherited list and adds nothing of its own.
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
 * Keep stops code shrinking from removing or renaming this class, even though nothing in this
 * document refers to it directly.
 */
@Keep
@ComponentGeneratedAnno
final public class Module_guiyinModuleAppGeneratedDefault extends ModuleApplicationImpl {

    @Override
    public void initList() {
        super.initList();
    }

    @Override
    public String getHost() {
        
        // The register and unregister calls below use this same literal, so a change here has to
        // be made there as well.
        return "module-guiyin";
        
    }

    @Override
    public int getPriority() {
        
        return 0;
        
    }

    
    @Override
    public void onCreate(Application application) {
        super.onCreate(application);

        // This runs after super.onCreate, so the inherited setup is done before any center sees
        // the host.
        RouterCenter.getInstance().register("module-guiyin");
        
        ServiceCenter.getInstance().register("module-guiyin");
        
        InterceptorCenter.getInstance().register("module-guiyin");
        
        RouterDegradeCenter.getInstance().register("module-guiyin");
        
        FragmentCenter.getInstance().register("module-guiyin");
        
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        RouterCenter.getInstance().unregister("module-guiyin");
        
        ServiceCenter.getInstance().unregister("module-guiyin");
        
        InterceptorCenter.getInstance().unregister("module-guiyin");
        
        RouterDegradeCenter.getInstance().unregister("module-guiyin");
        
        FragmentCenter.getInstance().unregister("module-guiyin");
        
        // This comes last, after all five centers have dropped the host. clear takes no host
        // argument, so nothing in this call limits it to this module.
        ClassCache.clear();
        
    }

}
