/*
 * Provides red text paint sized at 16 density-independent pixels.
 */
package app.ads.service

import android.graphics.Color
import android.graphics.Paint
import app.util.DensityUtils

object RedTextPaint {
    /**
     * Each invocation returns a fresh Paint, so callers should not expect a shared instance.
     */
    val instance = {
        Paint().apply {
            color = Color.RED
            textSize = DensityUtils.dp(16f)
        }
    }
}
