package com.velmetix.egm_base.widget.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * A row that slides open sideways: its last child (the surface) is dragged left to uncover the
 * first child (the menu, laid out at the right edge) and settles open or closed when let go.
 * A horizontal drag is taken from the surface's own touch handling once it passes the touch slop.
 */
public class SwipeDragLayout extends FrameLayout {

    public interface SwipeListener {
        void onOpened(SwipeDragLayout swipeLayout);

        void onClosed(SwipeDragLayout swipeLayout);

        /** percent: 0 closed .. 1 open; offset: how far the surface has moved, in pixels. */
        void onUpdate(SwipeDragLayout swipeLayout, float percent, float offset);
    }

    private final ViewDragHelper dragHelper;
    private SwipeListener swipeListener;
    private boolean open;

    public SwipeDragLayout(Context context) {
        this(context, null);
    }

    public SwipeDragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 1f, new DragCallback());
    }

    public void setSwipeListener(SwipeListener listener) {
        this.swipeListener = listener;
    }

    private View surface() {
        return getChildAt(getChildCount() - 1);
    }

    private int menuWidth() {
        return getChildCount() < 2 ? 0 : getChildAt(0).getWidth();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            return getChildCount() > 1 && child == surface();
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            return menuWidth();
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            return Math.max(-menuWidth(), Math.min(0, left));
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            int width = menuWidth();
            if (swipeListener != null && width > 0) {
                swipeListener.onUpdate(SwipeDragLayout.this, -left / (float) width, -left);
            }
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            int width = menuWidth();
            boolean toOpen = xvel < 0 || (xvel == 0 && -releasedChild.getLeft() > width / 2);
            dragHelper.settleCapturedViewAt(toOpen ? -width : 0, releasedChild.getTop());
            invalidate();
            if (toOpen != open) {
                open = toOpen;
                if (swipeListener != null) {
                    if (open) {
                        swipeListener.onOpened(SwipeDragLayout.this);
                    } else {
                        swipeListener.onClosed(SwipeDragLayout.this);
                    }
                }
            }
        }
    }
}
