/*
 * Handles watermark purchase errors by unwrapping the throwable; a BillingException goes to the
 * billing service, and anything else shows a generic toast.
 */
package com.welvilio.veffecto.billing.module.watermark.view

import app.base.ToastUtils
import app.theme.ServiceLocator
import com.welvilio.veffecto.base.service.subs.BillingService
import com.xiaojinzi.component.support.Utils
import io.reactivex.functions.Consumer

val WatermarkErrorHandler = Consumer<Throwable> { t ->
    val target = Utils.getRealThrowable(t)
    if (target is BillingService.Companion.BillingException) {
        ServiceLocator.getBillingService().onError(target)
    } else {
        ToastUtils.showToast("Error")
    }
}
