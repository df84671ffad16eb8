/*
 * Registers the host ":module-ad:admob:mid" with the router, service, interceptor, router-degrade
 * and fragment centers in onCreate. onDestroy reverses this by unregistering from those centers in
 * the same order and then clearing the class cache. Unlike _module_ad_admob_midModuleAppGenerated,
 * which uses the same host, its initList adds no ModuleApplication and keeps only the inherited
 * list.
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
 * Keep protects this class during code shrinking.
 */
@Keep
@ComponentGeneratedAnno
final public class _module_ad_admob_midModuleAppGeneratedDefault extends ModuleApplicationImpl {

    @Override
    public void initList() {
        super.initList();
    }

    @Override
    public String getHost() {
        
        // _module_ad_admob_midModuleAppGenerated returns this exact string too, including the
        // leading colon.
        return ":module-ad:admob:mid";
        
    }

    @Override
    public int getPriority() {
        
        return 0;
        
    }

    
    @Override
    public void onCreate(Application application) {
        super.onCreate(application);

        // Registration starts only after the inherited onCreate has finished.
        RouterCenter.getInstance().register(":module-ad:admob:mid");
        
        ServiceCenter.getInstance().register(":module-ad:admob:mid");
        
        InterceptorCenter.getInstance().register(":module-ad:admob:mid");
        
        RouterDegradeCenter.getInstance().register(":module-ad:admob:mid");
        
        FragmentCenter.getInstance().register(":module-ad:admob:mid");
        
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The same five centers are visited in the same order as in onCreate.
        RouterCenter.getInstance().unregister(":module-ad:admob:mid");
        
        ServiceCenter.getInstance().unregister(":module-ad:admob:mid");
        
        InterceptorCenter.getInstance().unregister(":module-ad:admob:mid");
        
        RouterDegradeCenter.getInstance().unregister(":module-ad:admob:mid");
        
        FragmentCenter.getInstance().unregister(":module-ad:admob:mid");
        
        // Clearing happens last, and its call carries no host argument.
        ClassCache.clear();
        
    }

}
