/*
 * Ties the module-share host into five singleton centers: RouterCenter, ServiceCenter,
 * InterceptorCenter, RouterDegradeCenter and FragmentCenter. onCreate calls super and then
 * registers the host string with each center. onDestroy calls super, unregisters the host from the
 * same five centers in the same order, and then clears the class cache. initList adds no module
 * applications of its own beyond the superclass call.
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
@ComponentGeneratedAnno()
final public class Module_shareModuleAppGeneratedDefault extends ModuleApplicationImpl {

    @Override
    public void initList() {
        super.initList();
    }

    @Override
    public void onCreate(Application application) {
        super.onCreate(application);
        // Registration and unregistration both pass getHost(), so the two calls name the same
        // entry only while that method keeps returning this constant string.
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
        // The class cache is cleared only after the host has been unregistered from all five
        // centers.
        ClassCache.clear();
    }

    @Override
    public String getHost() {
        return "module-share";
    }

    @Override
    public int getPriority() {
        // A fixed priority of 0.
        return 0;
    }

}
