/*
 * Connects the "module-editor-template" key to the component framework without adding a module
 * object: initList only runs the parent's setup, onCreate registers the key with five centers, and
 * onDestroy unregisters it from those centers in the same order before clearing ClassCache.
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
@ComponentGeneratedAnno
final public class Module_editor_templateModuleAppGeneratedDefault extends ModuleApplicationImpl {

    @Override
    public void initList() {
        // Only the parent's setup runs; this class puts no entry of its own into moduleAppList.
        super.initList();
        
    }

    public Module_editor_templateModuleAppGeneratedDefault() {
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
        // Runs last, after all five centers have dropped this host; it takes no host argument.
        ClassCache.clear();
    }

    @Override
    public String getHost() {
        // The single key read by all ten register and unregister calls in this class.
        return "module-editor-template";
    }

    @Override
    public int getPriority() {
        return 0;
    }
}
