/*
 * Handles errors from a billing stream as an RxJava consumer. It records a cancel or failure with
 * the subscription tracker, then either forwards billing errors to the billing service or shows a
 * toast. The companion holds one shared instance.
 */
package com.welvilio.veffecto.billing.module.home.view

import app.base.ToastUtils
import app.purchase.SubscriptionTracker
import app.theme.ServiceLocator

import com.welvilio.veffecto.base.service.subs.BillingService.Companion.BillingErrorCode
import com.welvilio.veffecto.base.service.subs.BillingService.Companion.BillingException
import com.xiaojinzi.component.support.Utils

import io.reactivex.functions.Consumer

import java.util.concurrent.TimeoutException

class BillingErrorHandler : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // The type checks below run on the value getRealThrowable returns, not on t itself.
        val throwable: Throwable = Utils.getRealThrowable(t)
        if (throwable is BillingException) {
            if (throwable.billingErrorCode == BillingErrorCode.Canceled) {
                SubscriptionTracker.trackCancel()
            } else {
                // Any non-cancel code is tracked under its enum name.
                SubscriptionTracker.trackFail(throwable.billingErrorCode.name)
            }
            // This method shows no toast for billing errors; the exception is handed to the
            // billing service's onError instead.
            ServiceLocator.getBillingService().onError(throwable)
        } else if (throwable is TimeoutException) {
            SubscriptionTracker.trackFail("Timeout")
            ToastUtils.showToast("Timeout")
        } else {
            // Anything that is neither a billing error nor a timeout lands here and is tracked
            // under a fixed label.
            SubscriptionTracker.trackFail("Unknow Error")
            ToastUtils.showToast("Error")
        }

    }

    companion object {
        val instance = BillingErrorHandler()
    }
}
