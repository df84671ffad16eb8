/*
 * View pager whose swiping can be switched off with setCanScroll. When canScroll is false, both
 * touch callbacks report the event as unhandled without passing it to RtlViewPager.
 */
package com.dordeno.mobile.component.utils.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.dordeno.mobile.component.utils.widget.rtl.RtlViewPager;

public class XYViewPager extends RtlViewPager {

    public boolean canScroll = true;

    public XYViewPager(Context context) {
        super(context);
    }

    public XYViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Any exception from the parent's touch handling is swallowed, and the event is reported
        // as not intercepted or consumed.
        if (canScroll) {
            try {
                return super.onInterceptTouchEvent(ev);
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (canScroll) {
            try {
                return super.onTouchEvent(ev);
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }
}
