/*
 * Stacks one centered image layer per URL and loads each URL into its layer with Glide.
 * setProgress then shifts each layer after the first sideways by an amount that grows with its
 * index, which spreads the stack. bindUrls picks the spread ratio from the URL count and rebuilds
 * children only when that count changes.
 */
package com.velmetix.egm_home.module.material.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import app.util2.ScreenUtils

class MaterialDetailItemView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyle: Int = 0)
    : ViewGroup(context, attr, defStyle) {

    /**
     * Integer math multiplies before dividing, e.g. a 2400 px screen height gives 1400; used as
     * Glide's square decode size.
     */
    private val itemSize = ScreenUtils.getScreenHeight() * 14 / 24
    var position = 0
    private var itemWidthRatio = 0f

    fun bindUrls(urls: List<String>) {

        // More images get a smaller ratio so the last layer's shift stays comparable; counts
        // outside 2–5 get 0, so nothing moves.
        itemWidthRatio = when (urls.size) {
            2 -> 1f
            3 -> 0.8f
            4 -> 0.6f
            5 -> 0.4f
            else -> 0f
        }

        // Children are rebuilt only on a count change; otherwise existing views are reused and
        // just reloaded.
        if (urls.size != childCount) {
            removeAllViewsInLayout()

            for (i in urls.indices) {
                val isFast = i != 0
                MaterialDetailItemImageView(isFast, context, null, 0).apply {
                    layoutParams = generateDefaultLayoutParams().apply {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        height = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                    if (i == 0) {
                        scaleType = ImageView.ScaleType.CENTER_CROP
                    }
                }.let {
                    addView(it)
                }
            }
        }

        // After the rebuild, childCount equals urls.size, so urls[i] stays in range.
        for (i in 0 until childCount) {
            val view = getChildAt(i) as MaterialDetailItemImageView
            // One drawable serves as placeholder, error and null-URL fallback.
            val drawable = ColorDrawable(Color.parseColor("#F4F6FB"))
            val request = Glide.with(context).load(urls[i])
            request.apply(RequestOptions.placeholderOf(drawable).error(drawable).fallback(drawable).override(itemSize, itemSize))
            request.into(view)
        }
    }

    fun setProgress(progress: Float) {
        (1 until childCount).forEach { i ->
            getChildAt(i).translationX = width * progress * itemWidthRatio * i
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        for (i in 0 until childCount) {
            val view = getChildAt(i)
            // Centers each child horizontally by splitting the spare width; children sit at the
            // top.
            val paddingX = (width - view.measuredWidth) / 2
            view.layout(paddingX, 0, width - paddingX, view.measuredHeight)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Children are measured with the parent's own specs, then super sets this view's size.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

}
