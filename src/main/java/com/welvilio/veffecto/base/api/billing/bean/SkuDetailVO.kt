/*
 * Holds a SKU's type and price text, built directly or copied from a BillingSkuDetailDTO, and
 * fixes its trial-offer label once during construction.
 */
package com.welvilio.veffecto.base.api.billing.bean

import androidx.annotation.Keep

@Keep
data class SkuDetailVO(
    val skuType:SkuType,
    val priceStr:String,
    val priceAmountCount:Long
){
    constructor(target:BillingSkuDetailDTO): this(
        target.skuType,target.priceStr,target.priceAmountCount
    )

    val combinePriceDesc:String

    init {
            val typeStr = when(skuType){
                SkuType.WEEK_SUB -> "Week"
                SkuType.MONTH_SUB -> "Month"
                SkuType.YEAR_SUB -> "year"
                else -> "UnKnow"
            }
            // For example, YEAR_SUB with priceStr "9.99" gives "3-Days free trial, then
            // 9.99/year"; any type not listed shows "UnKnow".
            combinePriceDesc = "3-Days free trial, then $priceStr/$typeStr"
        }
}
