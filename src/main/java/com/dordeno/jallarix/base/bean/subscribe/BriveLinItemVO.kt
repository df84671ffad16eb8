/*
 * Display form of a subscription option, built from the bean so the screen gets a separate trial
 * line and a price line that already mentions the trial.
 */
package com.dordeno.jallarix.base.bean.subscribe

import androidx.annotation.Keep

@Keep
data class BriveLinItemVO(val isDefault: Boolean,
                             val imageUrl: String? = null,
                             val isPlaceHolder: Boolean = false,
                             val daysFreeTrialDesc: String? = null,
                             val priceDesc: String? = null) {

    /**
     * When freeDays is 0, there is no trial line and the price passes through unchanged. For
     * example, 7 days and "$4.99" give "7 Days Free Trial, then $4.99".
     */
    constructor(target: BriveLinItemBean) : this(
            target.isDefault,
            target.imageUrl,
            daysFreeTrialDesc = if (target.freeDays == 0) null else "${target.freeDays} Days Free Trial",
            priceDesc = if (target.freeDays == 0) target.priceDesc else "${target.freeDays} Days Free Trial, then ${target.priceDesc}",
    )
}
