/*
 * Immutable pair of a TipType and the text shown for it.
 */
package com.welvilio.veffecto.base.view

import androidx.annotation.Keep

@Keep
data class TipBean(
    val type: TipType,
    val content: String
)
