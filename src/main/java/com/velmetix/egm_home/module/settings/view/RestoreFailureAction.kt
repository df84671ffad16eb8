/*
 * Error callback for the billing restore in SettingAct: ignores the Throwable and shows the
 * restore-failed toast.
 */
package com.velmetix.egm_home.module.settings.view

import com.velmetix.egm_home.R
import app.base.ToastUtils

internal object RestoreFailureAction: Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        ToastUtils.showToastById(R.string.res_restore_fail)
    }
}
