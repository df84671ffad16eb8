/*
 * A right-to-left-aware view pager whose touch handling can be switched off through setCanScroll.
 * It claims a gesture from its children as soon as the gesture drags rightward past the touch
 * slop.
 */
package com.velmetix.egm_home.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.dordeno.mobile.component.utils.widget.rtl.RtlViewPager;

/**
 * 可禁止滑动的 viewpager，向右滑动超过最小滑动距离时拦截触控事件
 */
public class HomeViewPager extends RtlViewPager {
    /**
     * 判断触控的水平位移是否大于初识值
     */
    public int touchSlop;
    /**
     * 是否可以滑动
     */
    public boolean canScroll = true;
    /**
     * 按下时的x坐标
     */
    public float downX = 0;

    /**
     * Both constructors read the density-scaled touch slop, the distance a finger must travel
     * before a move counts as a drag.
     */
    public HomeViewPager(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public HomeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Example with a touch slop of 24px: a down at x 100 then a move to 130 gives 30 and
     * intercepts. A move to 120, or any leftward move, falls through to the base pager's own
     * decision.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            if (canScroll) {
                // getAction is not masked, so multi-touch actions land in default and return false
                // without reaching the base pager.
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = ev.getX();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        //X的移动大于0且大于最低水平位移值时拦截触控
                        if (ev.getX() - downX > 0 && (ev.getX() - downX) > touchSlop) {
                            return true;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        break;
                    default:
                        return false;
                }
                return super.onInterceptTouchEvent(ev);
            } else {
                return false;
            }
        } catch (Exception ex) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            // When scrolling is off, this and onInterceptTouchEvent both return false, so the
            // pager neither claims nor consumes touches.
            if (canScroll) {
                return super.onTouchEvent(ev);
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    public void setCanScroll(boolean scroll) {
        canScroll = scroll;
    }
}
