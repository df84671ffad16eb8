/*
 * Image view that, given an aspectRatio attribute, derives one measured side from the other: width
 * = height × ratio, or height = width ÷ ratio. It acts only when exactly one incoming size is
 * zero. Otherwise, or when no ratio is set, it measures normally.
 */
package com.dordeno.jallarix.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.welvilio.veffecto.lib.res.R;

import kotlin.math.MathKt;

public final class AspectRatioImageView extends AppCompatImageView {
    /**
     * Stays -1 as the "unset" marker that onMeasure compares showRatio against.
     */
    public float ratio = -1.0f;
    public float showRatio = -1.0f;

    public AspectRatioImageView(Context context) {
        this(context, null, 0);
    }

    public AspectRatioImageView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public AspectRatioImageView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.AspectRatioImageView);
        // Falls back to -1 when the attribute is absent, which matches ratio and disables
        // resizing.
        this.showRatio = typedArray.getFloat(R.styleable.AspectRatioImageView_aspectRatio, this.showRatio);
        typedArray.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (this.showRatio == this.ratio) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // When both sizes are known, or both are zero, there is nothing to derive.
        if (widthSize > 0 && heightSize > 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else if (widthSize == 0 && heightSize == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            float aspectRatio = this.showRatio;
            if (widthSize == 0) {
                // MeasureSpec.EXACTLY fixes the side derived from the ratio.
                super.onMeasure(MeasureSpec.makeMeasureSpec(MathKt.roundToInt(((float) heightSize) * aspectRatio), MeasureSpec.EXACTLY), heightMeasureSpec);
            } else if (heightSize == 0) {
                // For example, width 300 with ratio 1.5 gives height round(200.0) = 200, fixed
                // exactly.
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(MathKt.roundToInt(((float) widthSize) / aspectRatio), MeasureSpec.EXACTLY));
            } else {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        }
    }
}
