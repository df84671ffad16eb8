/*
 * Display form of a plan item, converted from BriveLinItemBean by turning its trial day count into
 * label text.
 */
package com.welvilio.veffecto.base.api.billing_gp

import androidx.annotation.Keep

@Keep
data class BriveLinItemVO(
    val isDefault:Boolean,
    val imageUrl:String? = null,
    val isPlaceHolder:Boolean = false,
    val daysFreeTrialDesc:String? = null,
    val priceDesc:String? = null
){
    /**
     * A freeDays of 0 leaves the trial label null and keeps the price unchanged, while 3 gives "3
     * Days Free Trial" and puts that before the price.
     */
    constructor(target:BriveLinItemBean):this(
        target.isDefault,
        target.imageUrl,
        false,
        if(target.freeDays == 0) null else "${target.freeDays} Days Free Trial"
        ,
        if(target.freeDays == 0) target.priceDesc else "${target.freeDays} Days Free Trial, then ${target.priceDesc}"
    )

}
