/*
 * Stacks the thumbnail strip under a TrimView inside one FrameLayout and tags every touch gesture
 * passing through it with a data-source state on the shared delegate.
 */
package com.velmetix.crop.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.activity.viewModels
import app.util2.ContextUtils
import app.util2.ScreenUtils
import app.crop.player.PlayerUseCase
import app.crop.player.delegate.PlayerUseCaseDelegate
import com.velmetix.crop.bean.DataSourceState

class VideoTrimView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attributeSet, defStyleAttr) {
    private val viewModel by ContextUtils.getFragmentActivity(context)!!.viewModels<PlayerUseCaseDelegate>()
    private val previewWidget = VideoImagePreViewWidget(context)

    init {
        TrimView(context)
        addView(previewWidget)
        // FrameLayout gives its children FrameLayout.LayoutParams, a MarginLayoutParams subclass,
        // so the cast holds; the 6dp goes to both the top and the bottom margin.
        previewWidget.layoutParams = (previewWidget.layoutParams as MarginLayoutParams).apply {
            topMargin = ScreenUtils.dpToPxInt(6).also { bottomMargin = it }
        }

        val trimView = TrimView(context)
        addView(trimView)
        val layoutParams = (trimView.layoutParams as MarginLayoutParams).apply {
            topMargin = ScreenUtils.dpToPxInt(0)
            bottomMargin = topMargin
            // The horizontal margins equal largeSpacing, which is part of the preview widget's
            // mask width.
            leftMargin = PlayerUseCase.dimens.largeSpacing.toInt()
            rightMargin = leftMargin
        }
        trimView.layoutParams = layoutParams
    }


    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            // This runs before any child sees the event, so if the preview widget receives the
            // DOWN, it replaces TrimProgress with PreviewOffset.
            MotionEvent.ACTION_DOWN -> viewModel.observeDataSourceState()
                .onNext(DataSourceState.TrimProgress)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> viewModel.observeDataSourceState()
                .onNext(DataSourceState.PlayerProgress)
        }
        return super.dispatchTouchEvent(ev)
    }


}
