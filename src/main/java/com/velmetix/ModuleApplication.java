/*
 * Module lifecycle hook registered through the component framework annotation. Creation and
 * destruction do nothing. Each module-change notification first touches the filter service, then
 * fetches the required Refreshable service and asks it to refresh.
 */
package com.velmetix;

import android.app.Application;

import com.xiaojinzi.component.anno.ModuleAppAnno;
import com.xiaojinzi.component.application.IApplicationLifecycle;
import com.xiaojinzi.component.application.IModuleNotifyChanged;

import app.refresh.Refreshable;
import app.theme.ServiceLocator;
import com.xiaojinzi.component.impl.service.ServiceManager;

@ModuleAppAnno
public final class ModuleApplication implements IApplicationLifecycle, IModuleNotifyChanged {

    @Override
    public void onCreate(Application _app) {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onModuleChanged(Application app) {
        // Called only for its side effect; the returned service is discarded.
        ServiceLocator.getFilterService();
        ServiceManager.requiredGet(Refreshable.class).refresh();
    }
}
