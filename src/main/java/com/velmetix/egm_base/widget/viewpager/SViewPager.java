package com.velmetix.egm_base.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * A pager that says itself whether a page picked from its tabs is scrolled to or jumped to
 * (TabPagerBinder asks it instead of using its own setting).
 */
public class SViewPager extends ViewPager {

    /** Whether a page picked from the tabs slides into view (true) or appears at once. */
    public boolean smoothScroll = true;

    public SViewPager(Context context) {
        super(context);
    }

    public SViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isSmoothScroll() {
        return smoothScroll;
    }
}
