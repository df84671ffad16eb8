/*
 * Registers the host ":module-ad:base" with the router, service, interceptor, router-degrade and
 * fragment centers on onCreate. It unregisters the host from them in the same order on onDestroy
 * and then clears the class cache. Its initList adds nothing, which is where it differs from
 * _module_ad_baseModuleAppGenerated; that class shares this host but appends a ModuleApplication.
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
 * Keep keeps this class through code shrinking.
 */
@Keep
@ComponentGeneratedAnno
final public class _module_ad_baseModuleAppGeneratedDefault extends ModuleApplicationImpl {

    @Override
    public void initList() {
        super.initList();
    }

    @Override
    public String getHost() {
        
        // This is the same literal that _module_ad_baseModuleAppGenerated returns, and the calls
        // below use it too.
        return ":module-ad:base";
        
    }

    @Override
    public int getPriority() {
        
        return 0;
        
    }

    
    @Override
    public void onCreate(Application application) {
        super.onCreate(application);

        // This runs only after super.onCreate has completed.
        RouterCenter.getInstance().register(":module-ad:base");
        
        ServiceCenter.getInstance().register(":module-ad:base");
        
        InterceptorCenter.getInstance().register(":module-ad:base");
        
        RouterDegradeCenter.getInstance().register(":module-ad:base");
        
        FragmentCenter.getInstance().register(":module-ad:base");
        
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The unregistration order matches the registration order in onCreate.
        RouterCenter.getInstance().unregister(":module-ad:base");
        
        ServiceCenter.getInstance().unregister(":module-ad:base");
        
        InterceptorCenter.getInstance().unregister(":module-ad:base");
        
        RouterDegradeCenter.getInstance().unregister(":module-ad:base");
        
        FragmentCenter.getInstance().unregister(":module-ad:base");
        
        // The cache is cleared after all five unregister calls. clear has no host argument.
        ClassCache.clear();
        
    }

}
