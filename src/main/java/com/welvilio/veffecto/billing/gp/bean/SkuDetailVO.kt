/*
 * Holds one billing product's id, display price and amount, filled directly or from a
 * GPSkuDetailDTO, and builds a price label.
 */
package com.welvilio.veffecto.billing.gp.bean

import androidx.annotation.Keep
import com.welvilio.veffecto.base.api.billing_gp.GPSkuDetailDTO

@Keep
data class SkuDetailVO(
    val skuId: String,
    val priceStr: String,
    val priceAmountCount: Long,
) {
    constructor(target: GPSkuDetailDTO) : this(target.id, target.price, target.priceAmountCount)

    /**
     * For example, "month_premium" with "$4.99" gives "$4.99/Month"; unlisted ids end in
     * "/UnKnow".
     */
    val combinePriceDesc = "${priceStr}/${
        when (skuId) {
            "month_premium" -> "Month"
            "yearly_premium" -> "Year after trial"
            else -> "UnKnow"
        }
    }"
}
