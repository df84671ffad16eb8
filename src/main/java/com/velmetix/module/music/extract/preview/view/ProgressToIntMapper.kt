/*
 * Truncates a float progress value toward zero, so 42.9 becomes 42.
 */
package com.velmetix.module.music.extract.preview.view

import io.reactivex.functions.Function

internal object ProgressToIntMapper : Function<Float, Int> {
    override fun apply(t: Float): Int {
        return t.toInt()
    }
}
