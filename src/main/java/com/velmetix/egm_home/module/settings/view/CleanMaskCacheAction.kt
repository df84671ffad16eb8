/*
 * Runs the engine's cleanMaskCache with argument 0 as an RxJava Action, so a Completable can run
 * it on a background scheduler.
 */
package com.velmetix.egm_home.module.settings.view

import app.engine.EngineFacade
import io.reactivex.functions.Action

internal object CleanMaskCacheAction : Action {
    override fun run() {
        EngineFacade.getEngine().cleanMaskCache(0)
    }
}
