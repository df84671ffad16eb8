/*
 * Registers the host ":module-ad:base" with five centers and adds a base-package ModuleApplication
 * to the inherited module list. initList calls the inherited version and then appends that
 * instance. onCreate performs the inherited setup and then registers the host with the router,
 * service, interceptor, router-degrade and fragment centers. onDestroy performs the inherited
 * teardown, unregisters the host from those centers in the same order, and ends by clearing the
 * class cache.
 */
package com.xiaojinzi.component.impl.application;

import android.app.Application;

import androidx.annotation.Keep;

import com.welvilio.veffecto.ad.base.module.ModuleApplication;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.cache.ClassCache;
import com.xiaojinzi.component.impl.RouterCenter;
import com.xiaojinzi.component.impl.RouterDegradeCenter;
import com.xiaojinzi.component.impl.fragment.FragmentCenter;
import com.xiaojinzi.component.impl.interceptor.InterceptorCenter;
import com.xiaojinzi.component.impl.service.ServiceCenter;

/**
 * Keep stops this class from being removed or renamed by code shrinking.
 */
@Keep
@ComponentGeneratedAnno
final public class _module_ad_baseModuleAppGenerated extends ModuleApplicationImpl {

    @Override
    public void initList() {
        super.initList();
        // This entry goes after whatever super.initList placed in the inherited moduleAppList.
        // Each call to initList adds a new instance.
        moduleAppList.add(new ModuleApplication());
    }

    @Override
    public String getHost() {
        
        // _module_ad_baseModuleAppGeneratedDefault returns this identical host string.
        return ":module-ad:base";
        
    }

    @Override
    public int getPriority() {
        
        return 0;
        
    }

    
    @Override
    public void onCreate(Application application) {
        super.onCreate(application);

        // The host is registered after the inherited setup, in the order router, service,
        // interceptor, router-degrade, fragment.
        RouterCenter.getInstance().register(":module-ad:base");
        
        ServiceCenter.getInstance().register(":module-ad:base");
        
        InterceptorCenter.getInstance().register(":module-ad:base");
        
        RouterDegradeCenter.getInstance().register(":module-ad:base");
        
        FragmentCenter.getInstance().register(":module-ad:base");
        
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        RouterCenter.getInstance().unregister(":module-ad:base");
        
        ServiceCenter.getInstance().unregister(":module-ad:base");
        
        InterceptorCenter.getInstance().unregister(":module-ad:base");
        
        RouterDegradeCenter.getInstance().unregister(":module-ad:base");
        
        FragmentCenter.getInstance().unregister(":module-ad:base");
        
        // The cache is cleared after every center has released ":module-ad:base". No host is
        // passed to clear.
        ClassCache.clear();
        
    }

}
