/*
 * Sizes a TextureView to the largest box whose width divided by height equals ratio and that fits
 * inside the sizes given by the measure specs, ignoring the spec modes. Setting ratio requests a
 * new layout through RatioProperty.
 */
package com.welvilio.veffecto.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView
import android.view.View
import kotlin.math.min
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class RatioTextureView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : TextureView(context, attrs, defStyleAttr) {

    private val ratioDelegate = RatioProperty(1.0f)
    var ratio: Float by ratioDelegate

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Example 1080 by 1920 available: ratio 0.5625 gives min(1080, 1080) = 1080 by 1920; ratio
        // 2 gives min(1080, 3840) = 1080 by 540.
        val maxSize = min(View.MeasureSpec.getSize(widthMeasureSpec), (ratio * View.MeasureSpec.getSize(heightMeasureSpec)).toInt())
        setMeasuredDimension(maxSize, (maxSize / ratio).toInt())
    }

    private inner class RatioProperty(initialValue: Float = 1.0f): ObservableProperty<Float>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: Float, newValue: Float) {
            requestLayout()
        }
    }
}
