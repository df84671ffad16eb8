package com.xiaojinzi.component.impl.application;

import android.app.Application;

import com.xiaojinzi.component.impl.RouterCenter;
import com.xiaojinzi.component.impl.interceptor.InterceptorCenter;
import com.xiaojinzi.component.impl.service.ServiceCenter;

/** Module application table of the test host, written like the generated ...Default ones. */
public final class Router_testModuleAppGeneratedDefault extends ModuleApplicationImpl {

    @Override
    public String getHost() {
        return "router-test";
    }

    @Override
    public void onCreate(Application application) {
        super.onCreate(application);
        RouterCenter.getInstance().register(getHost());
        ServiceCenter.getInstance().register(getHost());
        InterceptorCenter.getInstance().register(getHost());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RouterCenter.getInstance().unregister(getHost());
        ServiceCenter.getInstance().unregister(getHost());
        InterceptorCenter.getInstance().unregister(getHost());
    }
}
