/*
 * Registers the host "module-mid-ve-sdk" with the router, service, interceptor, router-degrade and
 * fragment centers when onCreate runs. It undoes those five registrations when onDestroy runs and
 * then clears the class cache. Both methods call the inherited implementation first. initList
 * leaves the inherited list unchanged, and getPriority always returns 0.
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
 * Keep keeps this class intact when code shrinking runs.
 */
@Keep
@ComponentGeneratedAnno
final public class Module_mid_ve_sdkModuleAppGeneratedDefault extends ModuleApplicationImpl {

    @Override
    public void initList() {
        super.initList();
    }

    @Override
    public String getHost() {
        
        // The hyphenated host here is passed unchanged to all ten register and unregister calls
        // below. Any rename must touch every one of them.
        return "module-mid-ve-sdk";
        
    }

    @Override
    public int getPriority() {
        
        return 0;
        
    }

    
    @Override
    public void onCreate(Application application) {
        super.onCreate(application);

        // super.onCreate has already run at this point, so registration happens after the
        // inherited setup.
        RouterCenter.getInstance().register("module-mid-ve-sdk");
        
        ServiceCenter.getInstance().register("module-mid-ve-sdk");
        
        InterceptorCenter.getInstance().register("module-mid-ve-sdk");
        
        RouterDegradeCenter.getInstance().register("module-mid-ve-sdk");
        
        FragmentCenter.getInstance().register("module-mid-ve-sdk");
        
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregistering follows the same order as registering in onCreate, using the identical
        // host literal.
        RouterCenter.getInstance().unregister("module-mid-ve-sdk");
        
        ServiceCenter.getInstance().unregister("module-mid-ve-sdk");
        
        InterceptorCenter.getInstance().unregister("module-mid-ve-sdk");
        
        RouterDegradeCenter.getInstance().unregister("module-mid-ve-sdk");
        
        FragmentCenter.getInstance().unregister("module-mid-ve-sdk");
        
        // The class cache is emptied only after all five centers have dropped this host. clear
        // receives no host argument.
        ClassCache.clear();
        
    }

}
