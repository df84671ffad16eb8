/*
 * Holds a store SKU's id, currency and price, and maps the product id to a SkuType each time
 * skuType is read.
 */
package com.welvilio.veffecto.base.api.billing_gp

import androidx.annotation.Keep
import com.welvilio.veffecto.base.api.billing.bean.SkuType

@Keep
data class GPSkuDetailDTO(
    val id:String,
    val currencyCode:String,
    val price:String,
    val priceAmountCount:Long
){
    val skuType:SkuType
        get() {
          // Only the four listed ids are mapped; any other id makes error() throw
          // IllegalStateException on every read, not at construction.
          return  when(id){
                "yearly_premium"->SkuType.YEAR_SUB
                "watermark_remove_onetime"->SkuType.REMOVE_WATER_MARK
                "week_premium"->SkuType.WEEK_SUB
                "month_premium"->SkuType.MONTH_SUB
                else -> error("unknow")
            }
        }
}
