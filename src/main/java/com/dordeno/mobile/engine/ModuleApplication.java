package com.dordeno.mobile.engine;

import android.app.Application;

import com.xiaojinzi.component.anno.ModuleAppAnno;
import com.xiaojinzi.component.application.IApplicationLifecycle;

import app.engine.EngineFacade;

/**
 * The engine module: on create it sets up the engine's configuration (its directory, paths and
 * assets); the engine itself is made later, on first use, behind its licence check.
 */
@ModuleAppAnno
final public class ModuleApplication implements IApplicationLifecycle {
    /** The app's folder in its storage, where projects and engine files live. */
    public static final String APP_DIR = "JallaRix/";

    @Override
    public void onCreate(Application app) {
        EngineFacade.init(app, new QEInitData.Builder(APP_DIR).build());
    }

    @Override
    public void onDestroy() {

    }
}
