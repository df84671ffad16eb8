/*
 * Provides a solid yellow fill paint with a 4 dp stroke width.
 */
package app.ads.service

import android.graphics.Color
import android.graphics.Paint
import app.util.DensityUtils

object YellowFillPaint {
    /**
     * Each invocation returns a fresh Paint, so changes to one result do not affect others.
     */
    val instance = {
        Paint().apply {
            color = Color.YELLOW
            style = Paint.Style.FILL
            strokeWidth = DensityUtils.dp(4f)
        }
    }
}
