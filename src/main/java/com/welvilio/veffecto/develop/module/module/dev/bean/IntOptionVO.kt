package com.welvilio.veffecto.develop.module.module.dev.bean

import androidx.annotation.Keep

/**
 * One choice of a single-select develop item: the text shown in the menu and the int stored
 * under the item's key when it is picked.
 */
@Keep
class IntOptionVO(
    val text: String,
    val value: Int
)
