/*
 * A view pager whose swipe paging can be switched off. While canScroll is false, touch
 * interception, touch handling and horizontal scroll queries all return false, so drags pass on to
 * other views and the page stays put. While it is true, each call defers to the RTL-aware base
 * pager.
 */
package com.velmetix.egm_base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.dordeno.mobile.component.utils.widget.rtl.RtlViewPager;

public class NoScrollViewPager extends RtlViewPager {

    /**
     * Read at every touch event and scroll query, so a change takes effect on the next event with
     * nothing to reset.
     */
    public boolean canScroll = true;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return canScroll && super.canScrollHorizontally(direction);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return canScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canScroll && super.onTouchEvent(ev);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
