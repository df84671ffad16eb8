/*
 * Registers the host ":module-ad:core:mid" with five centers and appends one ModuleApplication
 * from the ad package to the inherited module list. initList runs the inherited version before
 * adding that instance. onCreate calls the inherited setup and then registers the host with the
 * router, service, interceptor, router-degrade and fragment centers. onDestroy calls the inherited
 * teardown, unregisters the host from the same centers in the same order, and finally clears the
 * class cache.
 */
package com.xiaojinzi.component.impl.application;

import android.app.Application;

import androidx.annotation.Keep;

import com.welvilio.veffecto.ad.ModuleApplication;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.cache.ClassCache;
import com.xiaojinzi.component.impl.RouterCenter;
import com.xiaojinzi.component.impl.RouterDegradeCenter;
import com.xiaojinzi.component.impl.fragment.FragmentCenter;
import com.xiaojinzi.component.impl.interceptor.InterceptorCenter;
import com.xiaojinzi.component.impl.service.ServiceCenter;

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
@ComponentGeneratedAnno
final public class _module_ad_core_midModuleAppGenerated extends ModuleApplicationImpl {

    @Override
    public void initList() {
        super.initList();
        // The instance is appended after the inherited list is built, so it comes after any
        // inherited entries. A new instance is created on every call to initList.
        moduleAppList.add(new ModuleApplication());
    }

    @Override
    public String getHost() {
        
        // Every register and unregister call below repeats this host literal, so they must all
        // change together.
        return ":module-ad:core:mid";
        
    }

    @Override
    public int getPriority() {
        
        return 0;
        
    }

    
    @Override
    public void onCreate(Application application) {
        super.onCreate(application);

        // Registration starts once super.onCreate has returned.
        RouterCenter.getInstance().register(":module-ad:core:mid");
        
        ServiceCenter.getInstance().register(":module-ad:core:mid");
        
        InterceptorCenter.getInstance().register(":module-ad:core:mid");
        
        RouterDegradeCenter.getInstance().register(":module-ad:core:mid");
        
        FragmentCenter.getInstance().register(":module-ad:core:mid");
        
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        RouterCenter.getInstance().unregister(":module-ad:core:mid");
        
        ServiceCenter.getInstance().unregister(":module-ad:core:mid");
        
        InterceptorCenter.getInstance().unregister(":module-ad:core:mid");
        
        RouterDegradeCenter.getInstance().unregister(":module-ad:core:mid");
        
        FragmentCenter.getInstance().unregister(":module-ad:core:mid");
        
        // This is the final step, after the host has left all five centers. clear is called
        // without a host.
        ClassCache.clear();
        
    }

}
