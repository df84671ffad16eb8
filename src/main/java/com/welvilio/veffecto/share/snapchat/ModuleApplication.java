package com.welvilio.veffecto.share.snapchat;

import android.app.Application;

import com.xiaojinzi.component.anno.ModuleAppAnno;
import com.xiaojinzi.component.application.IApplicationLifecycle;

/**
 * The Snapchat share module's start. A Snapchat share is handed on to the Snapchat app by the share
 * service (ShareServiceImpl, platform code 37) when that app is installed; the module has nothing
 * to set up at start.
 */
@ModuleAppAnno
public final class ModuleApplication implements IApplicationLifecycle {
    @Override
    public void onCreate(Application application) {
    }

    @Override
    public void onDestroy() {
    }
}
