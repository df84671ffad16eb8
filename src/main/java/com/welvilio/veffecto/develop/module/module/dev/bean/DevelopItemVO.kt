/*
 * Immutable value combining a DevelopType, an Int, a name and two optional router strings.
 */
package com.welvilio.veffecto.develop.module.module.dev.bean

import androidx.annotation.Keep

@Keep
data class DevelopItemVO(
    val type: DevelopType,
    val rsd: Int,
    val name: String,
    val routerPath: String? = null,
    val routerConfigUid: String? = null
)
