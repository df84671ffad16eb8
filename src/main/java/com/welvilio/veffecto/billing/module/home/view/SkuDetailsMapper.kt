/*
 * Turns a list of SKU DTOs into an Observable that emits them one by one in list order, suited to
 * RxJava's flatMap.
 */
package com.welvilio.veffecto.billing.module.home.view

import com.welvilio.veffecto.base.api.billing.bean.BillingSkuDetailDTO

import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.toObservable

class SkuDetailsMapper : Function<List<BillingSkuDetailDTO>, ObservableSource<out BillingSkuDetailDTO>> {
    override fun apply(t: List<BillingSkuDetailDTO>): ObservableSource<out BillingSkuDetailDTO> {
        // An empty list gives an Observable that completes without emitting.
        return t.toObservable()
    }

    companion object {
        val instance = SkuDetailsMapper()
    }
}
