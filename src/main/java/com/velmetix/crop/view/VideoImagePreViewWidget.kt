/*
 * Draws a horizontally scrollable strip of square video frame thumbnails and lets the user drag it
 * to pick a preview offset. A drag changes drawLeft, whose observer redraws the view, and each
 * touch event turns drawLeft into a fraction of the strip length sent to the shared
 * PlayerUseCaseDelegate. onDraw asks the delegate in a coroutine for frames it lacks. While the
 * view is attached, frame observable emissions trigger redraws, and dark masks cover both edges.
 */
package com.velmetix.crop.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import app.util2.ContextUtils
import app.crop.offset.PreviewOffset
import app.crop.player.PlayerUseCase
import app.crop.player.delegate.PlayerUseCaseDelegate
import com.velmetix.crop.bean.DataSourceState
import com.velmetix.crop.bean.PreviewOffsetType
import com.velmetix.egm_editor.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import kotlin.properties.Delegates
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class VideoImagePreViewWidget @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attributeSet, defStyleAttr) {
    private val disposables = CompositeDisposable()
    private val scope = MainScope()
    private val viewModel by ContextUtils.getFragmentActivity(context)!!.viewModels<PlayerUseCaseDelegate>()

    private var downPlayerPosition = 0L

    private val imagePaint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
    }
    private val maskPaint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
        color = ContextCompat.getColor(context, R.color.black_p70)
    }

    /**
     * Strip length in pixels, computed once at construction from the delegate's speed and
     * duration.
     */
    private val totalLength = viewModel.speed * viewModel.duration

    //左右两侧遮罩的宽度
    private val leftBoundary = PlayerUseCase.dimens.smallSpacing + PlayerUseCase.dimens.largeSpacing
    private val rightBoundary = leftBoundary
    /**
     * X of the strip's left edge; it starts where the left mask ends, and any change posts a
     * redraw.
     */
    private var drawLeft by Delegates.observable(rightBoundary) { _, _, _ ->
        postInvalidate()
    }

    private val downPoint = PointF()
    private val lastPoint = PointF()

    /**
     * One frame request covers at most two view widths, or the whole strip if that is shorter.
     */
    private fun getDrawLength() = min(width * 2f, totalLength)

    private val eachPreviewImageHeight get() = height.toFloat()
    private val eachPreviewImageWidth get() = eachPreviewImageHeight
    private val drawPreviewImageCount get() = ceil(getDrawLength() / height).toInt()
    private val previewImageCount get() = ceil(totalLength / height).toInt()

    fun applyUserOffset() {
        // With leftBoundary 40, drawLeft -460 and totalLength 2000, the offset is -500 / 2000 =
        // -0.25; results are clamped to [-1, 0].
        val previewOffset = min(max((drawLeft - leftBoundary) / totalLength, -1f), 0f)
        viewModel.setPreviewOffset(PreviewOffset(previewOffset, PreviewOffsetType.UserTouch))
    }

    fun observeCacheChanges() {
        viewModel.getFrameObservable().observeOn(AndroidSchedulers.mainThread()).subscribeBy {
            postInvalidate()
        }.addTo(disposables)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        observeCacheChanges()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // clear() keeps the composite usable and cancelChildren keeps the scope alive, so a later
        // attach can subscribe and launch again.
        disposables.clear()
        scope.coroutineContext.cancelChildren()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val dstRect = RectF()
        // With width 1000, drawLeft -1500 and height 100, max(0, -500 + 1500) / 100 gives index
        // 10; while drawLeft stays above -width/2 it is 0.
        val currentIndex = (max(0f, width * -0.5f - drawLeft) / eachPreviewImageWidth).toInt()
        val range = currentIndex..currentIndex + drawPreviewImageCount - 1
        // Missing frames are fetched without blocking this draw, which shows whatever bitmaps
        // exist; frame observable emissions bring the next redraw.
        if (!viewModel.hasFrame(range.first, range.last)) {
            scope.launch {
                viewModel.requestFrame(range.first, range.last)
            }
        }
        // Every slot is walked, not just the requested range; slots without a bitmap are skipped,
        // and the last one is clipped to the strip end.
        for (i in 0 until previewImageCount) {
            val left = drawLeft + i * eachPreviewImageWidth
            val right = min(left + eachPreviewImageWidth, drawLeft + totalLength)
            val bitmap = viewModel.getFrameBitmap(i)
            if (bitmap != null) {
                dstRect.set(left, 0f, right, eachPreviewImageHeight)
                canvas.drawBitmap(bitmap, null, dstRect, imagePaint)
            }
        }
        //左边的遮罩
        dstRect.set(max(drawLeft, 0f), 0f, leftBoundary, height.toFloat())
        canvas.drawRect(dstRect, maskPaint)
        //右边的遮罩
        dstRect.set(width - rightBoundary, 0f, min(width.toFloat(), drawLeft + totalLength), height.toFloat())
        canvas.drawRect(dstRect, maskPaint)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Both values depend on the current height: height 100 and speed 0.1 give an interval of
        // 1000 per frame.
        viewModel.setFrameIndex(drawPreviewImageCount)
        viewModel.setFrameInterval((eachPreviewImageWidth / viewModel.speed).toLong())
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            //下沉
            MotionEvent.ACTION_DOWN -> {
                viewModel.observeDataSourceState().onNext(DataSourceState.PreviewOffset)
                downPlayerPosition = viewModel.position
                println("downPlayerPosition = $downPlayerPosition")
                downPoint.x = event.x
                downPoint.y = event.y
                lastPoint.x = event.x
                lastPoint.y = event.y
            }
            //移动
            MotionEvent.ACTION_MOVE -> {
                drawLeft += event.x - lastPoint.x
                // Stops the strip's end from passing left of the right mask; the min below then
                // caps drawLeft at leftBoundary, so a strip shorter than the gap stays
                // left-aligned.
                if (drawLeft + totalLength < width - rightBoundary) {
                    drawLeft = width - rightBoundary - totalLength
                }
                drawLeft = min(leftBoundary, drawLeft)
                lastPoint.x = event.x
                lastPoint.y = event.y
            }
        }
        // The offset is published on every event, including DOWN, and before UP or CANCEL switches
        // the state back to PlayerProgress.
        postInvalidate()
        applyUserOffset()
        when (event.actionMasked) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> viewModel.observeDataSourceState().onNext(DataSourceState.PlayerProgress)
        }
        return true
    }
}
