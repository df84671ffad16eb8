/*
 * Ties the "viva_engine" host to the app lifecycle. initList adds one ModuleApplication to the
 * inherited moduleAppList. onCreate lets the superclass run first and then registers the host with
 * the router, service, interceptor, degrade and fragment centers. onDestroy undoes those
 * registrations and clears ClassCache. Each center is reached through its getInstance method, so
 * the registrations live in objects shared across the process.
 */
package com.xiaojinzi.component.impl.application;

import android.app.Application;

import androidx.annotation.Keep;

import com.dordeno.mobile.engine.ModuleApplication;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.cache.ClassCache;
import com.xiaojinzi.component.impl.RouterCenter;
import com.xiaojinzi.component.impl.RouterDegradeCenter;
import com.xiaojinzi.component.impl.fragment.FragmentCenter;
import com.xiaojinzi.component.impl.interceptor.InterceptorCenter;
import com.xiaojinzi.component.impl.service.ServiceCenter;

@Keep
@ComponentGeneratedAnno
public final class Viva_engineModuleAppGenerated extends ModuleApplicationImpl {

    @Override
    public String getHost() {
        return "viva_engine";
    }

    @Override
    public void initList() {
        super.initList();

        // This add runs after super.initList, so any entries the superclass puts in moduleAppList
        // come first, and each call of initList creates a new ModuleApplication.
        moduleAppList.add(
                new ModuleApplication()
        );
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
        // ClassCache is cleared only after every center has dropped this host.
        ClassCache.clear();
    }

}
