/*
 * FrameLayout whose height is capped at its available width divided by a fixed ratio of 0.5625,
 * about 16/9 of the width. The mask constructor fills in defaults for optional arguments before
 * reaching the full constructor.
 */
package com.velmetix.egm_home.module.material2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LimitFrameLayout extends FrameLayout {
    public final float ratio;

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Height is capped at width / ratio
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Math.min((int) (((float) widthSize) / this.ratio), heightSize), MeasureSpec.getMode(heightMeasureSpec)));
    }

    public LimitFrameLayout(Context context) {
        // Mask 6 sets bits 2 and 4, giving null attrs and defStyleAttr 0.
        this(context, null, 0, 6, null);
    }

    public LimitFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public LimitFrameLayout(Context context, AttributeSet attrs) {
        // Mask 4 defaults only defStyleAttr to 0 and keeps the given attrs.
        this(context, attrs, 0, 4, null);
    }

    public LimitFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(requireContext(context), attrs, defStyleAttr);
        // The ratio is fixed for every instance; no constructor reads it from attrs.
        this.ratio = 0.5625F;
    }

    private static Context requireContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context;
    }
}
