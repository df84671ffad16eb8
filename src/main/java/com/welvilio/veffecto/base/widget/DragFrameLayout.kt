/*
 * Lets a FrameLayout be pulled downward by a finger and then either settle back or slide off by
 * its own height. A down event inside the top dragHeight arms a drag in onInterceptTouchEvent, and
 * a later mostly-downward move past the touch slop starts it. From then on, handleDrag relayouts
 * the view below its resting top, originTop. On up or cancel, handleDrag animates to the resting
 * or dismissed position and calls onDragClosed once a dismissal finishes. While dismissed or
 * animating, touches are intercepted and then refused; snapBack clears the dismissed state.
 */
package com.welvilio.veffecto.base.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import app.util2.ScreenUtils
import com.welvilio.veffecto.base.R
import kotlin.math.abs
import kotlin.math.max

class DragFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    interface DragCloseListener {
        fun onDragClosed()
    }

    var listener: DragCloseListener? = null
    private val touchSlop: Int = run {
        val viewConfiguration = ViewConfiguration.get(context)
        viewConfiguration.scaledTouchSlop
    }

    /**
     * Fraction of the height the view must be pulled down for a release to dismiss it, readable
     * from the closeRatio attribute.
     */
    private var closeRatio: Float = 0.5f
    /**
     * Touch strip measured from the view's own top; with the default of 0, a down event arms a
     * drag only if its y is negative.
     */
    private var dragHeight: Float = ScreenUtils.dpToPixels(0f)

    init {
        context.obtainStyledAttributes(attrs, R.styleable.DragFrameLayout).apply {
            closeRatio = getFloat(R.styleable.DragFrameLayout_closeRatio, closeRatio)
            dragHeight = getDimension(R.styleable.DragFrameLayout_dragHeight, dragHeight)
            recycle()
        }
    }

    /**
     * Resting top, taken from layout passes unless fixedTop holds it; clamping and the dismiss
     * distance are measured from here.
     */
    private var originTop = 0
    private var downX = 0f
    private var downY = 0f
    private var dragArmed = false
    private var dragging = false
    private var animating = false
    private var dismissed = false
    private var fixedTop = false
    private var currentAnimator: ValueAnimator? = null

    /**
     * Moves the view by calling layout directly with the same height; fixed decides whether the
     * onLayout this triggers may adopt top as originTop.
     */
    fun moveTo(top: Int, fixed: Boolean = true) {
        fixedTop = fixed
        val layoutInfo = "left$left=top:$top==right:$right==bottom:$bottom"
        layout(left, top, right, top + height)
    }

/*
* onInterceptTouchEvent 只有分析出是dragging后才做拦截，并执行handleDrag后
* */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // After dismissal or during the settle animation, every event is taken from the children,
        // and onTouchEvent then declines it.
        if (dismissed||animating) {
            return true
        }

        var result = super.onInterceptTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Each gesture starts with cleared flags; an armed down goes to handleDrag only to
                // record its raw start point.
                resetState()
                if (event.y < dragHeight) {
                    dragArmed = true
                    handleDrag(event)
                }
            }

            MotionEvent.ACTION_MOVE -> {
                if (dragging) {
                    handleDrag(event)
                } else {
                    val deltaX = event.rawX - downX
                    val deltaY = event.rawY - downY
                    // Example with slop 16: dx 10, dy 20 starts a drag; dx 25, dy 20 does not, and
                    // neither does any upward move.
                    if (deltaY > touchSlop && deltaY > abs(deltaX) && dragArmed) {
                        dragging = true
                        handleDrag(event)
                    }
                }
            }

            MotionEvent.ACTION_UP -> {
                // The release decides dismissal and starts the animation inside handleDrag before
                // the flags are cleared.
                if (dragging) {
                    handleDrag(event)
                    result = true
                    resetState()
                } else {
                    resetState()
                }

            }

            MotionEvent.ACTION_CANCEL -> {
                if (dragging) {
                    handleDrag(event)
                    result = true
                    resetState()
                } else {
                    resetState()
                }
            }
        }
        return result
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Finger drags pass fixed=true, so their relayouts leave the resting top unchanged.
        if (!fixedTop)
            originTop = top
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (dismissed||animating) {
            return false
        }
        // Events that reach here drive handleDrag without the dragHeight and slop checks made
        // during interception.
        handleDrag(event)
        return true
    }


    fun handleDrag(event: MotionEvent) {
        if (dismissed||animating) {
            return
        }
        currentAnimator?.cancel()
        currentAnimator = null

        val rawX = event.rawX
        val rawY = event.rawY

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = rawX
                downY = rawY
            }

            MotionEvent.ACTION_MOVE -> {
                // Clamped so the view never rises above rest: with originTop 100 and the finger 60
                // px above its start, max(40, 100) keeps the top at 100.
                val delta = rawY - downY
                moveTo(max((originTop + delta).toInt(), originTop), true)
            }

            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                // Example: height 800, ratio 0.5, originTop 100, top 520 gives 420 > 400, so the
                // view is dismissed and animates to 900.
                dismissed = (top - originTop) > closeRatio * height

                val targetTop = if (dismissed) originTop + height else originTop
                val animator = ObjectAnimator.ofInt(top, targetTop).apply {
                    interpolator = DecelerateInterpolator()
                }.setDuration(200L)
                // Animation frames pass fixed=false, so their layout passes are not pinned.
                animator.addUpdateListener { animation ->
                    moveTo(animation.animatedValue as Int, false)
                }
                animator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationCancel(animation: Animator) {
                        animating = false
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        animating = false
                        // Only a finished dismissal notifies; a cancelled animation just unblocks
                        // touches.
                        if (dismissed) listener?.onDragClosed()
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    override fun onAnimationStart(animation: Animator) {
                    }
                })
                // Set before start so events arriving mid-animation are blocked by the checks
                // above.
                animating = true
                animator.start()
                currentAnimator = animator
                resetState()
            }
        }
    }


    /**
     * Jumps to the resting top without animation and accepts touches again; animating is left as
     * it is.
     */
    fun snapBack() {
        resetState()
        dismissed = false
        moveTo(originTop, false)
    }

    /**
     * Clears only per-gesture flags; dismissed and animating outlive a gesture.
     */
    fun resetState() {
        dragging = false
        dragArmed = false
        fixedTop = false
    }

}
