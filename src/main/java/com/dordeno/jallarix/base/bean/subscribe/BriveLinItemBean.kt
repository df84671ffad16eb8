/*
 * Holds one subscription option as it arrives: default flag, image URL, free-trial days and price
 * text.
 */
package com.dordeno.jallarix.base.bean.subscribe

import androidx.annotation.Keep

@Keep
data class BriveLinItemBean(val isDefault: Boolean = false,
                               val imageUrl: String? = null,
                               val freeDays: Int = 0,
                               val priceDesc: String? = null)
