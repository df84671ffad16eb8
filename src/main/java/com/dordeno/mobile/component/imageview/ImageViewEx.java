/*
 * Extends AppCompatImageView with a fixed aspect ratio and rounded or circular clipping. Every
 * constructor runs initAttributes, which creates the RoundHelper that draw depends on and reads
 * aspectRatio and rounding settings from XML. onLayout keeps clipRect at the view's size, and draw
 * clips the canvas to it through RoundHelper when rounding is needed. onMeasure lets
 * AspectRatioMeasurer rewrite the measure specs before the normal measure runs.
 */
package com.dordeno.mobile.component.imageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import support.mobile.component.core.imageview.AspectRatioMeasurer;
import support.mobile.component.core.imageview.RoundHelper;

public class ImageViewEx extends AppCompatImageView {
    public RoundHelper roundHelper;
    public float aspectRatio;
    /**
     * Reused on every measure pass. AspectRatioMeasurer.measure rewrites its specs in place.
     */
    public final AspectRatioMeasurer.MeasureSpecPair measureSize = new AspectRatioMeasurer.MeasureSpecPair();
    public final RectF clipRect = new RectF();

    public ImageViewEx(@NonNull Context context) {
        super(context);
        initAttributes(context, null);
    }

    public ImageViewEx(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public ImageViewEx(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        roundHelper = new RoundHelper(this);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DynamicLoadingImageView);
            // Reads the same styleable that DynamicLoadingImageView uses, with 0 as the default
            // when the attribute is absent.
            aspectRatio = a.getFloat(R.styleable.DynamicLoadingImageView_aspectRatio, 0f);
            roundHelper.readAttributes(a);
            a.recycle();

            String s = "ImageViewEx:mAspectRatio = " + aspectRatio;
        }
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        if (!roundHelper.needsClip()) {
            super.draw(canvas);
            return;
        }
        // super.draw runs inside the clip. The restore after it relies on RoundHelper.clip having
        // saved the canvas first, which keeps the clip from carrying into later drawing.
        roundHelper.clip(clipRect, canvas);
        super.draw(canvas);
        canvas.restore();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int w = getWidth(), h = getHeight();
        // Uses local coordinates, so a 300 by 200 view gets the rect (0, 0, 300, 200) wherever it
        // sits in its parent.
        clipRect.set(0, 0, w, h);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        this.measureSize.widthSpec = widthMeasureSpec;
        this.measureSize.heightSpec = heightMeasureSpec;
        AspectRatioMeasurer.measure(measureSize,
                aspectRatio, getLayoutParams(),
                getPaddingLeft() + getPaddingRight(), getPaddingTop() + getPaddingBottom());

        super.onMeasure(measureSize.widthSpec, measureSize.heightSpec);
    }

    public void setAspectRatio(float aspectRatio) {
        // An equal value skips requestLayout. A new value forces a fresh measure pass so that
        // onMeasure applies it.
        if (this.aspectRatio == aspectRatio) {
            return;
        }
        this.aspectRatio = aspectRatio;
        requestLayout();
    }

    public void setCornerRadius(float corners) {
        // The cast truncates, so 7.9f becomes a radius of 7.
        roundHelper.setCornerRadius((int) corners);
    }

    public void setRoundAsCircle(boolean roundAsCircle) {
        roundHelper.setRoundAsCircle(roundAsCircle);
    }

    public void setRoundEnable(boolean roundTopLeft, boolean roundTopRight, boolean roundBottomLeft, boolean roundBottomRight) {
        roundHelper.setRoundEnable(roundTopLeft, roundTopRight, roundBottomLeft, roundBottomRight);
    }
}
