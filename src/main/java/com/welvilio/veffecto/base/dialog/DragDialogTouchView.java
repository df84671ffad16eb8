/*
 * Turns vertical touch drags into a translation offset for a draggable dialog and reports it, with
 * a 0-to-1 progress value, to a DragListener. Each move adds the finger's step to offset, damped
 * by applyResistance while pulling above the rest position. On release the gesture either flings
 * or settles. Both aim one shared 100 ms animator at 0 or at contentHeight, and the dismissing
 * flag records whether onDismiss should fire when the animation ends. The touch handler and the
 * animator share offset, animStart, animTarget and dismissing. setContentHeight should be called
 * before dragging, because progress and the dismiss target both depend on it.
 */
package com.welvilio.veffecto.base.dialog;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import app.util.DensityUtils;

public class DragDialogTouchView extends View {
    /**
     * Distance in pixels that counts as fully off screen: the dismiss target for the animator and
     * the divisor for progress.
     */
    public float contentHeight;

    public VelocityTracker velocityTracker;
    public int minFlingVelocity;
    public int maxFlingVelocity;

    public ValueAnimator settleAnimator;
    public float animStart;
    public float animTarget;
    /**
     * True only while the animator is heading to contentHeight; read when the animation ends to
     * decide whether onDismiss is called.
     */
    public boolean dismissing;
    /**
     * Current vertical translation in pixels; positive is below the rest position, negative above
     * it.
     */
    public float offset;
    public float dismissThreshold;

    public interface DragListener {
        /**
         * @param translate 当前的移动距离。大于0时，下移；否则上移
         * @param progress  从0到1，0表示完全离开屏幕，1表示完全还原
         */
        void onDrag(float translate, float progress);

        void onDismiss();
    }

    public DragListener listener;

    public DragDialogTouchView(Context context) {
        super(context);
        init();
    }

    public DragDialogTouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DragDialogTouchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {

        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        // Negative 100 dp, so the resistance factor falls to zero 100 dp above the rest position.
        dismissThreshold = -DensityUtils.dpToPx(100.0f);
        (settleAnimator = ValueAnimator.ofFloat(0, 1)).addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float progress = (float) animation.getAnimatedValue();
                // Interpolates linearly from animStart to animTarget, then moves offset by the
                // resisted step toward that point, so upward settling is damped like a drag.
                float newTrans = animStart + progress * (animTarget - animStart);
                float diff = newTrans - offset;
                offset += applyResistance(offset, diff);
                dispatchProgress();
            }
        });
        // Settling, flinging and dismissing all reuse this single 100 ms animator, so starting one
        // interrupts any other.
        settleAnimator.setDuration(100);
        settleAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (dismissing && listener != null) {
                    listener.onDismiss();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        dismissing = false;
    }

    public void setContentHeight(float contentHeight) {
        this.contentHeight = contentHeight;
    }

    public void setListener(DragListener listener) {
        this.listener = listener;
    }

    public void dismiss() {
        // Cleared before cancel because cancelling a running animator also delivers
        // onAnimationEnd, which would otherwise fire onDismiss for the interrupted run.
        dismissing = false;
        settleAnimator.cancel();
        animTarget = contentHeight;
        animStart = offset;
        dismissing = true;
        settleAnimator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no listener, touches are still consumed but nothing moves.
        if (listener == null) {
            return true;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                resetVelocityTracker();
                velocityTracker.addMovement(event);
                lastTouchY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                ensureVelocityTracker();
                velocityTracker.addMovement(event);
                // A value of -1 marks that there is no previous point, so the first move after a
                // cancel makes a zero step instead of a jump.
                if (lastTouchY == -1) {
                    lastTouchY = y;
                }
                float diff = y - lastTouchY;
                diff = applyResistance(offset, diff);
                offset += diff;
                dispatchProgress();
                lastTouchY = y;
                break;
            case MotionEvent.ACTION_UP:
                // Units of 1000 give pixels per second, capped at the system maximum fling speed.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocity = (int) velocityTracker.getYVelocity();
                String string = "test2: " + velocity;
                // A fast release needs more than five times the system minimum fling speed; slower
                // releases settle by position instead.
                if (Math.abs(velocity) > minFlingVelocity * 5) {
                    // The sign is flipped: a downward swipe has positive Y velocity, for example
                    // 3000 becomes -3000, and fling treats a negative value as dismiss.
                    fling(-velocity);
                } else {
                    settle();
                }
                releaseVelocityTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                lastTouchY = -1;
                releaseVelocityTracker();
                break;
        }
        return true;
    }

    /**
     * Y of the previous touch event, or -1 when there is none yet.
     */
    public float lastTouchY = -1;

    // Damps upward dragging once the view has moved above its rest position
    public final float applyResistance(float translate, float diff) {
        float res = diff;
        // Applies only when the view is already above rest and the step does not move it down;
        // downward steps are never damped.
        if (!(translate >= 0) && !(diff > 0)) {
            // Scales the step by the fraction of the threshold still left. With a threshold of
            // -100 dp and translate -50 dp, the factor is (-100+50)/-100 = 0.5, so the step is
            // halved.
            res = diff * ((dismissThreshold - translate) / dismissThreshold);
        }
        return res;
    }

    /**
     * A negative velocity aims at contentHeight and marks dismissing; zero or a positive velocity
     * returns the view to rest at 0.
     */
    public final void fling(int velocity) {
        dismissing = false;
        settleAnimator.cancel();
        if (velocity < 0) {
            animTarget = contentHeight;
            dismissing = true;
        } else {
            animTarget = 0;
        }
        animStart = offset;
        settleAnimator.start();
    }

    /**
     * Clamps progress to 1 above rest and to 0 past contentHeight; otherwise it is linear, for
     * example offset 150 of 600 gives 0.75.
     */
    public final void dispatchProgress() {
        if (listener == null) {
            return;
        }
        float progress;
        if (offset < 0) {
            progress = 1;
        } else if (offset > contentHeight) {
            progress = 0;
        } else {
            progress = 1 - (offset / contentHeight);
        }
        listener.onDrag(offset, progress);
    }

    /**
     * Picks the target by position: with contentHeight 600, offset 301 dismisses and offset 300
     * returns to 0.
     */
    public final void settle() {
        dismissing = false;
        settleAnimator.cancel();

        if (offset > contentHeight / 2) {
            animTarget = contentHeight;
            dismissing = true;
        } else {
            animTarget = 0;
        }
        animStart = offset;
        settleAnimator.start();
    }

    /**
     * A new gesture clears the existing tracker rather than obtaining another, so earlier samples
     * never skew the velocity.
     */
    public final void resetVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        } else {
            velocityTracker.clear();
        }
    }

    /**
     * After ACTION_UP or ACTION_CANCEL the tracker is null, so a later move obtains a fresh one
     * here.
     */
    public final void ensureVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }

    /**
     * Recycles the tracker back to the pool and nulls the field so it is never used after
     * recycling.
     */
    public final void releaseVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }
}
