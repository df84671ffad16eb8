/*
 * Pager whose height is always forced to an exact value derived from the screen width, whatever
 * height the parent offers.
 */
package com.velmetix.egm_editor.dialog.guide;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dordeno.mobile.component.utils.widget.rtl.RtlViewPager;

import common.util.android.display.ScreenUtils;

public final class GuideViewPage extends RtlViewPager {

    public GuideViewPage(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void onMeasure(int i, int i2) {
        int b = (ScreenUtils.getScreenWidth() - (ScreenUtils.dpToPx(40) * 2)) * 340;
        int mode = View.MeasureSpec.getMode(i2);

        // Example: a 1080 px wide screen where 40 dp is 120 px and 95 dp is 285 px gives (1080 -
        // 240) * 340 = 285600, then 285600 / 295 ≈ 968, plus 285, so the height is exactly 1253
        // px.
        i2 = (int) ((b * 1.0f) / 295);
        int b2 = ScreenUtils.dpToPx(95);
        super.onMeasure(i, View.MeasureSpec.makeMeasureSpec(i2 + b2, View.MeasureSpec.EXACTLY));
    }

}
