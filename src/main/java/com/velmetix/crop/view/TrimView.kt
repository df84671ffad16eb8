/*
 * A custom view that draws a trim frame with a handle on each side and a progress indicator the
 * user can drag. Progress is a fraction from 0 to 1 that maps to an x position between the inner
 * trim edges. While attached, the view follows the trim progress published by the activity-scoped
 * PlayerUseCaseDelegate and ignores updates during a drag. During a drag it writes the new
 * progress back to that view model, tagged UserTouch. Each accepted progress change triggers a
 * redraw.
 */
package com.velmetix.crop.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelLazy
import app.crop.offset.ProgressInTrim
import app.crop.player.delegate.PlayerUseCaseDelegate
import app.crop.player.PlayerUseCase
import app.util2.ScreenUtils
import app.analytics2.getFragmentActivity
import com.velmetix.crop.bean.ProgressInTrimType
import com.velmetix.egm_editor.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.properties.Delegates

class TrimView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    /**
     * Values outside 0..1 throw. Each accepted value schedules a redraw through postInvalidate,
     * which may be called from any thread.
     */
    var progress by Delegates.observable(0f) { property, oldValue, newValue ->
        if (newValue !in 0f..1f) {
            throw Exception("value $newValue is not support")
        }
        postInvalidate()
    }

    private val disposables = CompositeDisposable()
    /**
     * The view model comes from the hosting activity's ViewModelStore, so this view shares the
     * activity's PlayerUseCaseDelegate instance. Construction throws if the context does not yield
     * a FragmentActivity.
     */
    private val viewModelLazy: ViewModelLazy<PlayerUseCaseDelegate> = context.getFragmentActivity()!!.let { activity ->
        ViewModelLazy(PlayerUseCaseDelegate::class, { activity.viewModelStore }, { activity.defaultViewModelProviderFactory })
    }
    private val indicatorRadius: Float = ScreenUtils.dpToPixels(2f)
    private val indicatorWidth: Float = ScreenUtils.dpToPixels(4f)
    private val progressPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.res_day_night_main_blue)
        isAntiAlias = true
        strokeWidth = indicatorWidth
    }
    private val trimPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.res_day_night_status_choice)
        style = Paint.Style.FILL
        isAntiAlias = true
    }
    private val borderPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.res_day_night_bg_button_2)
        style = Paint.Style.FILL
        strokeWidth = ScreenUtils.dpToPixels(2f)
        isAntiAlias = true
    }
    private val handleInset = ScreenUtils.dpToPixels(16f)
    /**
     * The horizontal margin of the inner trim window; each side handle is drawn centred in this
     * margin.
     */
    private val trimInset = PlayerUseCase.dimens.smallSpacing
    private val verticalInset = ScreenUtils.dpToPixels(4f)
    private val cornerRadius = ScreenUtils.dpToPixels(8f)
    private val trimRadius = ScreenUtils.dpToPixels(6f)
    private val handleRadius = ScreenUtils.dpToPixels(2f)
    private val handleHalfWidth = ScreenUtils.dpToPixels(2f)
    /**
     * The indicator x is realTrimLeft + realTrimLength * progress. For example, a width of 300
     * with trimInset 20 gives a range of 20..280, so progress 0.5 lands at x 150.
     */
    private val realTrimLeft: Float
        get() = trimInset
    private val realTrimRight: Float
        get() = width - trimInset
    private val realTrimLength: Float
        get() = realTrimRight - realTrimLeft
    private val touchPoint = PointF()
    /**
     * While dragging is true, incoming progress updates are filtered out, so the stream cannot
     * move the indicator away from the finger.
     */
    private var dragging = false
    private var dragStartProgress = 0f

    /**
     * Called on every attach; clearing on detach keeps reattachment from stacking subscriptions,
     * and values are applied on the main thread.
     */
    fun subscribeProgress() {
        viewModel.observeTrimProgress()
            .filter { !dragging }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                progress = it.progress
            })
            .addTo(disposables)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        subscribeProgress()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposables.clear()
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The inner rounded rectangle is inset vertically by verticalInset plus 2dp; it becomes
        // the hollow trim window.
        val trim = Path().apply {
            addRoundRect(RectF(realTrimLeft, verticalInset + ScreenUtils.dpToPixels(2f), realTrimRight, height - verticalInset - ScreenUtils.dpToPixels(2f)), trimRadius, trimRadius, Path.Direction.CCW)
        }
        val path = Path().apply {
            addRoundRect(RectF(0f, verticalInset, width.toFloat(), height - verticalInset), cornerRadius, cornerRadius, Path.Direction.CW)
        }.apply {
            // Subtracting the inner window from the outer frame leaves only a filled border, so
            // the trim area itself is left unpainted.
            op(trim, Path.Op.DIFFERENCE)
        }
        canvas.drawPath(path, trimPaint)
        // Left handle: a bar handleHalfWidth wide, centred at trimInset / 2. For example,
        // trimInset 16 and handleHalfWidth 4 give x 6..10.
        canvas.drawRoundRect(RectF((trimInset - handleHalfWidth) / 2, handleInset, (trimInset + handleHalfWidth) / 2, height - handleInset), handleRadius, handleRadius, borderPaint)
        // Right handle: the mirror of the left one, centred at width - trimInset / 2.
        canvas.drawRoundRect(RectF((width - (trimInset + handleHalfWidth) / 2), handleInset, width - (trimInset - handleHalfWidth) / 2, height - handleInset), handleRadius, handleRadius, borderPaint)
        val x = realTrimLeft + realTrimLength * progress
        canvas.drawRoundRect(RectF(x - indicatorWidth / 2, 0f, x + indicatorWidth / 2, height.toFloat()), indicatorRadius, indicatorRadius, progressPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                dragStartProgress = progress
                touchPoint.x = event.x
                touchPoint.y = event.y
                // only a touch close to the progress indicator is handled as a drag
                dragging = abs(realTrimLeft + realTrimLength * progress - touchPoint.x) < 100
            }

            MotionEvent.ACTION_MOVE -> {
                // The drag is relative: start progress plus finger displacement divided by trim
                // length, clamped to 0..1. For example, a start of 0.25, a length of 200 and a
                // move of +50 give 0.5.
                progress = max(0f, min((event.x - touchPoint.x) / realTrimLength + dragStartProgress, 1f))
                // The value is pushed to the view model with ProgressInTrimType.UserTouch as its
                // source.
                viewModel.setTrimProgress(ProgressInTrim(progress, ProgressInTrimType.UserTouch))
            }
        }
        // handled is read before UP or CANCEL resets dragging, so the event that ends a drag is
        // still consumed.
        val handled = dragging
        when (event.actionMasked) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragging = false
        }
        // When no drag is active, the event falls back to View's default handling.
        return if (handled) true else super.onTouchEvent(event)
    }

    private val viewModel: PlayerUseCaseDelegate
        get() = viewModelLazy.value

}
