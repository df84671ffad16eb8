/*
 * A view pager that ignores the height its parent offers and sizes itself from the screen width
 * instead.
 */
package com.velmetix.egm_home.guide;

import android.content.Context;
import android.util.AttributeSet;

import com.dordeno.mobile.component.utils.widget.rtl.RtlViewPager;

import app.util2.ScreenUtils;

public final class GuideViewPage extends RtlViewPager {

    public GuideViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int dom_width = ScreenUtils.dpToPxInt(40);
        int image_width = ScreenUtils.getScreenWidth() - dom_width * 2;

        // 按 295:340 的宽高比计算图片高度，再加上 95dp
        int height = (int)(image_width * 340 * 1.0F / 295) + ScreenUtils.dpToPxInt(95);
        // Whatever mode the parent passes, the switch picks EXACTLY, so the computed height is
        // forced. For a 1080px-wide screen where 1dp is 3px, image_width is 1080 - 240 = 840 and
        // height is 968 + 285 = 1253px.
        int height_mode;
        switch (MeasureSpec.getMode(heightMeasureSpec)) {
            default:
                height_mode = MeasureSpec.EXACTLY;
        }

        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, height_mode));
    }
}
