/*
 * Image view that, when square is true, makes its width equal to its measured height after normal
 * measuring. The mask constructor applies defaults for the Kotlin-style optional arguments before
 * delegating to the full constructor.
 */
package com.velmetix.egm_home.module.material.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MaterialDetailItemImageView extends AppCompatImageView {
    public final boolean square;

    public MaterialDetailItemImageView(Context context) {
        // Mask 13 sets bits 1, 4 and 8, so square becomes true despite the false argument, attrs
        // null and defStyleAttr 0.
        this(false, context, null, 0, 13, null);
    }

    public MaterialDetailItemImageView(boolean square, Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Each set mask bit swaps its argument for a default; bit 2 would cover context, which has
        // no default.
        this((mask & 1) != 0 ? true : square, context, (mask & 4) != 0 ? null : attrs, (mask & 8) != 0 ? 0 : defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Square view sized by the measured height
        if (this.square) {
            // Example: measured 300 wide and 200 high becomes 200 by 200.
            setMeasuredDimension(getMeasuredHeight(), getMeasuredHeight());
        }
    }

    public MaterialDetailItemImageView(boolean square, Context context, AttributeSet attrs, int defStyleAttr) {
        super(requireContext(context), attrs, defStyleAttr);
        this.square = square;
    }

    private static Context requireContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context;
    }
}
