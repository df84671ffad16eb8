/*
 * Rx mapper that reads every project row through the ClipDbManager project DAO, on whatever thread
 * the stream is on.
 */
package com.velmetix.egm_home

import com.dordeno.mobile.engine.project.db.entity.QEDBProject

import app.project.store.ClipDbManager

import io.reactivex.functions.Function

object ProjectListMapper : Function<ClipDbManager, List<QEDBProject>> {
    override fun apply(it: ClipDbManager): List<QEDBProject> {
        return it.getProjectDao().getAll()
    }
}
