/*
 * Provides a red outline paint two density-independent pixels wide.
 */
package app.ads.service

import android.graphics.Color
import android.graphics.Paint
import app.util.DensityUtils

object RedStrokePaint {
    /**
     * A function, not a Paint: each call builds a new Paint.
     */
    val instance = {
        Paint().apply {
            color = Color.RED
            style = Paint.Style.STROKE
            strokeWidth = DensityUtils.dp(2f)
        }
    }
}
