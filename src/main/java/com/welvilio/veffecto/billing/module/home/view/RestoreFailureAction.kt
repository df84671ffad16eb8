package com.welvilio.veffecto.billing.module.home.view

import app.core.common.base.ToastUtil

import com.welvilio.veffecto.billing.R

class RestoreFailureAction : (Throwable) -> Unit {
    /**
     * The throwable is ignored; every failure shows the same toast.
     */
    override fun invoke(t: Throwable) {
        ToastUtil.showRes(R.string.res_restore_fail)
    }

    companion object {
        val instance = RestoreFailureAction()
    }
}
