/*
 * Acts as an Rx error consumer that unwraps the error, passes billing failures to the billing
 * service and only logs every other kind.
 */
package com.welvilio.veffecto.billing.gp.module.watermark.view

import com.welvilio.veffecto.base.service.subs.GooglePlayBillingService
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.component.support.Utils
import lib.common.core.base.DebugLog
import io.reactivex.functions.Consumer

object BillingErrorHandler : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        // The type check below runs on what getRealThrowable returns, not on e itself.
        val realThrowable: Throwable = Utils.getRealThrowable(e)
        when (realThrowable) {
            is GooglePlayBillingService.Companion.BillingException -> {
                // The !! throws if no GooglePlayBillingService is registered with ServiceManager.
                val service = ServiceManager.get(GooglePlayBillingService::class.java)!!
                service.onBillingError(realThrowable)
            }
            else -> {
                DebugLog.log("Error")
            }
        }
    }
}
