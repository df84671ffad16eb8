/*
 * Registers the host ":module-ad:admob:mid" with five centers and adds one entry to the inherited
 * module list. initList first builds the inherited list and then appends a ModuleApplication from
 * the admob package. onCreate runs the inherited setup and then registers the host with the
 * router, service, interceptor, router-degrade and fragment centers. onDestroy runs the inherited
 * teardown, unregisters the host from the same centers in order, and finally clears the class
 * cache.
 */
package com.xiaojinzi.component.impl.application;

import android.app.Application;

import androidx.annotation.Keep;

import com.welvilio.veffecto.ad.admob.ModuleApplication;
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
final public class _module_ad_admob_midModuleAppGenerated extends ModuleApplicationImpl {

    @Override
    public void initList() {
        super.initList();
        // The new instance is appended after super.initList, so any inherited entries come before
        // it. A fresh instance is created each time initList runs.
        moduleAppList.add(new ModuleApplication());
    }

    @Override
    public String getHost() {
        
        // _module_ad_admob_midModuleAppGeneratedDefault returns this same host string, colons
        // included.
        return ":module-ad:admob:mid";
        
    }

    @Override
    public int getPriority() {
        
        return 0;
        
    }

    
    @Override
    public void onCreate(Application application) {
        super.onCreate(application);

        // This host is registered only after super.onCreate returns.
        RouterCenter.getInstance().register(":module-ad:admob:mid");
        
        ServiceCenter.getInstance().register(":module-ad:admob:mid");
        
        InterceptorCenter.getInstance().register(":module-ad:admob:mid");
        
        RouterDegradeCenter.getInstance().register(":module-ad:admob:mid");
        
        FragmentCenter.getInstance().register(":module-ad:admob:mid");
        
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        RouterCenter.getInstance().unregister(":module-ad:admob:mid");
        
        ServiceCenter.getInstance().unregister(":module-ad:admob:mid");
        
        InterceptorCenter.getInstance().unregister(":module-ad:admob:mid");
        
        RouterDegradeCenter.getInstance().unregister(":module-ad:admob:mid");
        
        FragmentCenter.getInstance().unregister(":module-ad:admob:mid");
        
        // This runs after the host has been removed from all five centers. clear takes no host.
        ClassCache.clear();
        
    }

}
