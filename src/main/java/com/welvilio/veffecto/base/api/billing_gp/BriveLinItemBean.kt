/*
 * Holds a plan item's default flag, image, trial day count and price text.
 */
package com.welvilio.veffecto.base.api.billing_gp

import androidx.annotation.Keep

@Keep
data class BriveLinItemBean(
    val isDefault:Boolean = false,
    val imageUrl:String? = null,
    val freeDays:Int = 0,
    val priceDesc:String? = null
)
