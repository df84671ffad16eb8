/*
 * Shows the restore-success toast when run as a no-argument callback; showRestoreSuccess can also
 * be called directly, and the companion holds one shared instance.
 */
package com.welvilio.veffecto.billing.module.home.view

import app.base.ToastUtils

import com.welvilio.veffecto.billing.R

class RestoreSuccessAction : () -> Unit {
    override fun invoke() {
        showRestoreSuccess()
    }

    fun showRestoreSuccess() {
        ToastUtils.showToastById(R.string.res_restore_success)
    }

    companion object {
        val instance = RestoreSuccessAction()
    }
}
