/*
 * An AppCompatImageView that always measures as a square. Its side is the width spec's size, or
 * the height spec's size when the width is 0, and is passed to both dimensions as EXACTLY. The
 * mask constructor fills in omitted arguments.
 */
package com.velmetix.egm_gallery.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SameWidthHeightImageView extends AppCompatImageView {

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        // For example, width size 0 with height size 120 gives a 120 by 120 view.
        int squareSize = w > 0 ? w : h;
        int measureSpec = MeasureSpec.makeMeasureSpec(squareSize, MeasureSpec.EXACTLY);
        super.onMeasure(measureSpec, measureSpec);
    }

    // Bits of mask select which arguments fall back to their defaults
    public SameWidthHeightImageView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public SameWidthHeightImageView(Context context) {
        // Mask 6 clears both attrs and defStyleAttr; the two-argument form's mask 4 resets only
        // defStyleAttr to 0.
        this(context, null, 0, 6, null);
    }

    public SameWidthHeightImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public SameWidthHeightImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
