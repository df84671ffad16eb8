/*
 * Immutable record of one develop entry, in which routerPath and routerConfigUid default to null
 * when omitted.
 */
package com.welvilio.veffecto.develop.module.module.bean

import androidx.annotation.Keep

@Keep
data class DevelopItemVO constructor(
    val type: DevelopType,
    val rsd: Int,
    val name: String,
    val routerPath: String? = null,
    val routerConfigUid: String? = null,
)
