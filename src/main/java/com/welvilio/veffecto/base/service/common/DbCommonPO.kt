/*
 * Holds one keyed record with an optional int or string value.
 */
package com.welvilio.veffecto.base.service.common

import androidx.annotation.Keep

@Keep
data class DbCommonPO(
    var _id: Int? = null,
    val key: String,
    val intValue: Int? = null,
    val stringValue: String? = null,
)
