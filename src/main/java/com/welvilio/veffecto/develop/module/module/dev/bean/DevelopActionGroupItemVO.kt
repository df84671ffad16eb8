/*
 * Holds one group item: an icon, text content, an optional tip, a function that may supply an
 * Observable of strings, and an optional suspending action.
 */
package com.welvilio.veffecto.develop.module.module.dev.bean

import androidx.annotation.Keep
import com.welvilio.veffecto.develop.R
import io.reactivex.Observable

@Keep
class DevelopActionGroupItemVO(
    iconRes: Int = R.drawable.develop_config1,
    val currentContentObservableCallable: () -> Observable<String>? = { null },
    val content: String,
    val tip: String = "",
    val action: (suspend () -> Unit)? = null
) : DevelopGroupItemVO(iconRes)
