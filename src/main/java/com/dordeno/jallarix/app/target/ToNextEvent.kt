/*
 * Carries a move-on signal: the source step as an Int, a go-home flag, the outcome and an optional
 * callback.
 */
package com.dordeno.jallarix.app.target

import androidx.annotation.Keep
import app.datamigration.ActionListener

@Keep
data class ToNextEvent(
    val from: Int,
    val isDirectToHome: Boolean = false,
    val success: Boolean=false,
    val needScanDraft: Boolean? = null,
    val listener: ActionListener? = null
)
