/*
 * Truncates a Float toward zero for RxJava map steps, so 99.9 becomes 99.
 */
package com.velmetix.module.music.extract.preview.view

import io.reactivex.functions.Function

internal object FloatToIntMapper : Function<Float, Int> {
    override fun apply(percent: Float): Int {
        return percent.toInt()
    }
}
