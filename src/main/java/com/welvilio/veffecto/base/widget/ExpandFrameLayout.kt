/*
 * Animates a FrameLayout's height between zero and its full measured height over 160 ms. A
 * progress value from 0 to 1 scales the height in onMeasure, and each change requests a new layout
 * through ProgressProperty. onLayout shifts the first child up by the amount it exceeds the view's
 * height, so the child's bottom edge stays visible while the top is revealed. expand and collapse
 * each start a linear ValueAnimator that drives progress.
 */
package com.welvilio.veffecto.base.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ExpandFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    private val duration = 160L
    /**
     * Starts at 0, so the view measures zero tall until expanded.
     */
    private var progress by ProgressProperty(0f)

    fun expand() {
        // Always animates from 0, even when called while progress is part way.
        if (!isExpanded) {
            val expandAnim = ValueAnimator.ofFloat(0f, 1f)
            expandAnim.duration = duration
            expandAnim.interpolator = LinearInterpolator()
            expandAnim.addUpdateListener {
                progress = it.animatedValue as Float
            }
            expandAnim.start()
        }
    }

    fun collapse() {
        if (isExpanded) {
            val collapseAnim = ValueAnimator.ofFloat(1f, 0f)
            collapseAnim.duration = duration
            collapseAnim.interpolator = LinearInterpolator()
            collapseAnim.addUpdateListener {
                progress = it.animatedValue as Float
            }
            collapseAnim.start()
        }
    }

    val isExpanded: Boolean
        get() {
            return progress == 1f
        }


    // Shifts the layout up so that the bottom part of the child stays visible
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Needs a child at index 0. Example: child 300 px tall, view 120 px gives offset 180, so
        // child rows 180 to 300 show.
        val offset = getChildAt(0).measuredHeight - (bottom - top)
        offset.toString().let { "offset.value = $it" }.let(::println)
        super.onLayout(changed, left, top, right, bottom)
        getChildAt(0).offsetTopAndBottom(-offset)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Example: full measured height 300 with progress 0.4 gives 120.
        val targetHeight = (measuredHeight * progress).toInt()
        setMeasuredDimension(measuredWidth, targetHeight)
    }


    private inner class ProgressProperty(initialValue: Float) : ObservableProperty<Float>(initialValue) {

        override fun afterChange(
            property: KProperty<*>,
            oldValue: Float,
            newValue: Float
        ) {
            "newValue = $newValue".let(::println)
            // Each animated step remeasures and relayouts the view.
            requestLayout()
        }
    }
}
