package com.welvilio.veffecto.billing.module.home.view

import app.core.common.base.ToastUtil
import app.core.common.base.event.PurchaseEvents
import app.core.common.base.service.center.AppServices

import com.welvilio.veffecto.base.service.subs.BillingService.Companion.BillingErrorCode
import com.welvilio.veffecto.base.service.subs.BillingService.Companion.BillingException
import com.xiaojinzi.component.support.Utils

import io.reactivex.functions.Consumer

import java.util.concurrent.TimeoutException

class BillingErrorHandler : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // Unwrap first so wrapped billing or timeout errors still match the checks below.
        val throwable: Throwable = Utils.getRealThrowable(t)
        if (throwable is BillingException) {
            // A user cancel is reported apart from failures; both still reach
            // handleBillingException.
            if (throwable.billingErrorCode == BillingErrorCode.Canceled) {
                PurchaseEvents.Companion.onPurchaseCancel()
            } else {
                PurchaseEvents.Companion.onPurchaseFail(throwable.billingErrorCode.name)
            }
            AppServices.billingService().handleBillingException(throwable)
        } else if (throwable is TimeoutException) {
            PurchaseEvents.Companion.onPurchaseFail("Timeout")
            ToastUtil.showText("Timeout")
        } else {
            PurchaseEvents.Companion.onPurchaseFail("Unknow Error")
            ToastUtil.showText("Error")
        }

    }

    companion object {
        val instance = BillingErrorHandler()
    }
}
