/*
 * Success callback for the billing restore in SettingAct. invoke delegates to a private helper
 * that shows the restore-success toast.
 */
package com.velmetix.egm_home.module.settings.view

import com.velmetix.egm_home.R
import app.base.ToastUtils

internal object RestoreSuccessAction: Function0<Unit> {
    override fun invoke() {
        showRestoreSuccess()
    }

    private fun showRestoreSuccess() {
        ToastUtils.showToastById(R.string.res_restore_success)
    }
}
