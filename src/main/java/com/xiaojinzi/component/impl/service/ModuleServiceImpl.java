/*
 * Abstract base implementing IComponentHostService with empty onCreate and onDestroy bodies, so
 * subclasses need override only the lifecycle callbacks they use.
 */
package com.xiaojinzi.component.impl.service;

import android.app.Application;

import com.xiaojinzi.component.service.IComponentHostService;

public abstract class ModuleServiceImpl implements IComponentHostService {

    @Override
    public void onCreate(Application application) {
    }

    @Override
    public void onDestroy() {
    }

}
