/*
 * Wires ":module-ad:core:mid" into the five routing-related centers for the application's lifetime
 * without contributing any ModuleApplication; _module_ad_core_midModuleAppGenerated is the class
 * with this host that appends one. onCreate registers after the parent's setup, and onDestroy
 * unregisters before clearing ClassCache.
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

@SuppressWarnings("rawtypes")
@ComponentGeneratedAnno
@Keep
public final class _module_ad_core_midModuleAppGeneratedDefault extends ModuleApplicationImpl {

    public String getHost() {
        return ":module-ad:core:mid";
    }

    public void initList() {
        // Nothing is appended, so moduleAppList holds only what the parent adds.
        super.initList();
    }

    @Override
    public void onCreate(Application application) {
        // The registration order here is mirrored by the unregistration in onDestroy.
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
        ClassCache.clear();
    }

}
