/*
 * Rx mapper that turns a project list into true when it holds no projects.
 */
package com.velmetix.egm_home

import com.dordeno.mobile.engine.project.db.entity.QEDBProject

import io.reactivex.functions.Function

object EmptyProjectListPredicate : Function<List<QEDBProject>, Boolean> {
    override fun apply(it: List<QEDBProject>): Boolean {
        return it.isEmpty()
    }
}
