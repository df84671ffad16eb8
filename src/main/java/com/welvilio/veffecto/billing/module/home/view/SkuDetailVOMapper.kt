/*
 * Converts each billing SKU DTO into a SkuDetailVO through the VO's constructor, as an RxJava map
 * function, with one shared instance in the companion.
 */
package com.welvilio.veffecto.billing.module.home.view

import com.welvilio.veffecto.base.api.billing.bean.BillingSkuDetailDTO
import com.welvilio.veffecto.base.api.billing.bean.SkuDetailVO

import io.reactivex.functions.Function

class SkuDetailVOMapper : Function<BillingSkuDetailDTO, SkuDetailVO> {
    override fun apply(t: BillingSkuDetailDTO): SkuDetailVO {
        return SkuDetailVO(t)
    }

    companion object {
        val instance = SkuDetailVOMapper()
    }
}
