/*
 * Callable that hands the ClipDbManager singleton to Single.fromCallable in HomeActivity.
 */
package com.velmetix.egm_home

import app.project.store.ClipDbManager

import java.util.concurrent.Callable

object ProjectSnapshotCallable : Callable<ClipDbManager> {
    override fun call(): ClipDbManager {
        return ClipDbManager.getInstance()
    }
}
