/*
 * Describes a checkbox item bound to a key, and hands only that key to DevelopKeyGroupItemVO.
 */
package com.welvilio.veffecto.develop.module.module.bean

import androidx.annotation.Keep
import com.welvilio.veffecto.develop.R
import e.i.a.b.t.c.l_2

/**
 * The def default is computed from key each time an instance is built; afterChangedAction defaults
 * to a no-op.
 */
@Keep
class DevelopGroupItemCheckBoxVO constructor(
    key: String,
    val icon: Int = R.drawable.develop_config1,
    val content: String,
    val tip: String = "",
    val def: Boolean = l_2.h().O(key),
    val afterChangedAction: (Boolean) -> Unit = {  },
) : DevelopKeyGroupItemVO(
    key = key,
)
