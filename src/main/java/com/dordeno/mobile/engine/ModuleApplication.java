package com.dordeno.mobile.engine;

import android.app.Application;

import com.xiaojinzi.component.anno.ModuleAppAnno;
import com.xiaojinzi.component.application.IApplicationLifecycle;

/**
 * Both callbacks are empty: nothing runs on create or destroy. APP_DIR is the app's folder for
 * the engine's configuration (EngineFacade.init).
 */
@ModuleAppAnno
final public class ModuleApplication implements IApplicationLifecycle {
    /** The app's folder in its storage, where projects and engine files live. */
    public static final String APP_DIR = "JallaRix/";

    @Override
    public void onCreate(Application app) {
    }

    @Override
    public void onDestroy() {

    }
}
