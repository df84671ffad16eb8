package com.xiaojinzi.component.impl.application;

import android.app.Application;

import com.xiaojinzi.component.impl.RouterCenter;

/** Module application table of the test host "base-test". */
public final class Base_testModuleAppGeneratedDefault extends ModuleApplicationImpl {

    @Override
    public String getHost() {
        return "base-test";
    }

    @Override
    public void onCreate(Application application) {
        super.onCreate(application);
        RouterCenter.getInstance().register(getHost());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RouterCenter.getInstance().unregister(getHost());
    }
}
