/*
 * Holds one check-box item tied to a key: label, tip, starting state and a callback that receives
 * a Boolean.
 */
package com.welvilio.veffecto.develop.module.module.dev.bean

import androidx.annotation.Keep
import app.theme.ServiceLocator
import com.welvilio.veffecto.develop.R

/**
 * When def is omitted, it is read from the develop service at construction time, so that service
 * must be ready before an instance is built.
 */
@Keep
class DevelopGroupItemCheckBoxVO(
    iconRes: Int = R.drawable.develop_config1,
    key: String,
    val content: String,
    val tip: String = "",
    // Defaults to the value currently stored for the key
    val def: Boolean = ServiceLocator.getDevelopService().isEnabled(key),
    val afterChangedAction: (Boolean) -> Unit = { }
) : DevelopKeyGroupItemVO(iconRes, key)
