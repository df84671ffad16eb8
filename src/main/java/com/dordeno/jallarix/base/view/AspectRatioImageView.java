package com.dordeno.jallarix.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.welvilio.veffecto.lib.res.R;

import kotlin.math.MathKt;

public final class AspectRatioImageView extends AppCompatImageView {
    public float ratio = -1.0f;
    public float showRatio = -1.0f;

    public AspectRatioImageView(Context context) {
        this(context, null, 0);
    }

    public AspectRatioImageView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public AspectRatioImageView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // The styled attributes must be recycled once read; without an aspectRatio attribute,
        // showRatio keeps its -1 default.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.AspectRatioImageView);
        this.showRatio = obtainStyledAttributes.getFloat(R.styleable.AspectRatioImageView_aspectRatio, this.showRatio);
        obtainStyledAttributes.recycle();
    }

    @Override
    public void onMeasure(int i, int i2) {
        // While showRatio still equals the -1 default in ratio, no aspect ratio applies and the
        // view measures normally.
        if (this.showRatio == this.ratio) {
            super.onMeasure(i, i2);
            return;
        }
        int measureSize = MeasureSpec.getSize(i);
        int measureSize2 = MeasureSpec.getSize(i2);
        if (measureSize > 0 && measureSize2 > 0) {
            super.onMeasure(i, i2);
        } else if (measureSize == 0 && measureSize2 == 0) {
            super.onMeasure(i, i2);
        } else {
            // Exactly one side is 0 here, and showRatio is width divided by height. With 1.5, a
            // height of 200 gives a width of 300.
            float f = this.showRatio;
            if (measureSize == 0) {
                // 1073741824 is MeasureSpec.EXACTLY, which fixes the side derived from the ratio.
                super.onMeasure(MeasureSpec.makeMeasureSpec(MathKt.roundToInt(((float) measureSize2) * f), 1073741824), i2);
            } else if (measureSize2 == 0) {
                super.onMeasure(i, MeasureSpec.makeMeasureSpec(MathKt.roundToInt(((float) measureSize) / f), 1073741824));
            } else {
                super.onMeasure(i, i2);
            }
        }
    }
}
