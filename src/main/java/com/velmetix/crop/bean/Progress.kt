/*
 * Pairs a Long progress value with its ProgressType; @Keep stops code shrinking from removing or
 * renaming the class.
 */
package com.velmetix.crop.bean

import androidx.annotation.Keep

@Keep
data class Progress(
    val progress : Long,
    val progressType :ProgressType
)
