/*
 * Shows the restore-failed toast for any error passed in, ignoring the throwable itself; the
 * companion keeps one shared instance.
 */
package com.welvilio.veffecto.billing.module.home.view

import app.base.ToastUtils

import com.welvilio.veffecto.billing.R

class RestoreFailureAction : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        ToastUtils.showToastById(R.string.res_restore_fail)
    }

    companion object {
        val instance = RestoreFailureAction()
    }
}
