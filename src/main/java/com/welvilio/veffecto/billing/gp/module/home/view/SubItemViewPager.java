/*
 * ViewPager that ignores all touches while it is disabled and sizes itself from its width alone.
 * Side padding of about 26% of the width on each side leaves room for the neighbouring pages, and
 * the height is forced to the width divided by 1.5666.
 */
package com.welvilio.veffecto.billing.gp.module.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public final class SubItemViewPager extends ViewPager {

    public SubItemViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false while disabled means swipes neither start nor continue, so the pager can
        // be frozen without any other state.
        if (!isEnabled()) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            return false;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onMeasure(int parentWidthSpec, int parentHeightSpec) {
        // Dynamic padding for adjusting the margin between pages
        int parentWidth = MeasureSpec.getSize(parentWidthSpec);
        int pageSideMargin = (int) (parentWidth * 0.260638f);
        setPadding(pageSideMargin, 0, pageSideMargin, 0);
        // The parent's height spec is discarded. For example, a width of 1080 gives padding of 281
        // on each side and an exact height of 689.
        parentHeightSpec = (int) (parentWidth / 1.5666f);
        parentHeightSpec = MeasureSpec.makeMeasureSpec(parentHeightSpec, MeasureSpec.EXACTLY);

        super.onMeasure(parentWidthSpec, parentHeightSpec);
    }
}
