/*
 * Plugs the module-share-snapchat host into the component framework. initList places one snapchat
 * ModuleApplication instance in the inherited moduleAppList. onCreate registers the host with the
 * router, service, interceptor, degrade and fragment centers. onDestroy removes the host from
 * those same centers in the same order and then clears the class cache. Each lifecycle method
 * calls super first, so the superclass does its part before this host's registrations change.
 */
package com.xiaojinzi.component.impl.application;

import android.app.Application;

import androidx.annotation.Keep;

import com.welvilio.veffecto.share.snapchat.ModuleApplication;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.cache.ClassCache;
import com.xiaojinzi.component.impl.RouterCenter;
import com.xiaojinzi.component.impl.RouterDegradeCenter;
import com.xiaojinzi.component.impl.fragment.FragmentCenter;
import com.xiaojinzi.component.impl.interceptor.InterceptorCenter;
import com.xiaojinzi.component.impl.service.ServiceCenter;

@Keep
@ComponentGeneratedAnno()
final public class Module_share_snapchatModuleAppGenerated extends ModuleApplicationImpl {

    @Override
    public void initList() {
        super.initList();
        // Because super.initList() runs first, this module application is appended after anything
        // the superclass puts in the list.
        moduleAppList.add(new ModuleApplication());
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
        // The cache is cleared last, once the host has left every center.
        ClassCache.clear();
    }

    @Override
    public String getHost() {
        return "module-share-snapchat";
    }

    @Override
    public int getPriority() {
        return 0;
    }

}
