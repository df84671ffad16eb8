/*
 * Gives a RelativeLayout the same aspect-ratio measuring and RoundHelper clipping as ImageViewEx,
 * reading the same XML attributes. Because the clipping happens in draw, it covers the background
 * and every child drawn by super.draw, not only the layout's own content.
 */
package com.dordeno.mobile.component.imageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import support.mobile.component.core.imageview.AspectRatioMeasurer;
import support.mobile.component.core.imageview.RoundHelper;

public class RelativeLayoutEx extends RelativeLayout {
    public RoundHelper roundHelper;
    public float aspectRatio;
    public final AspectRatioMeasurer.MeasureSpecPair measureSize = new AspectRatioMeasurer.MeasureSpecPair();
    public final RectF clipRect = new RectF();

    public RelativeLayoutEx(Context context) {
        // Delegates with null attrs, so initAttributes still creates the RoundHelper that draw
        // needs.
        this(context, null);
    }

    public RelativeLayoutEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public RelativeLayoutEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        roundHelper = new RoundHelper(this);
        if (attrs != null) {
            // Without attrs, aspectRatio stays 0 and RoundHelper keeps its own defaults. Unlike
            // ImageViewEx, no invalidate follows.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DynamicLoadingImageView);
            aspectRatio = a.getFloat(R.styleable.DynamicLoadingImageView_aspectRatio, 0f);
            roundHelper.readAttributes(a);
            a.recycle();

            String s = RelativeLayoutEx.class.getSimpleName() + ":mAspectRatio = " + aspectRatio;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (!roundHelper.needsClip()) {
            super.draw(canvas);
            return;
        }
        // The restore after super.draw relies on RoundHelper.clip having saved the canvas, and it
        // keeps the clip away from any drawing that follows this layout.
        roundHelper.clip(clipRect, canvas);
        super.draw(canvas);
        canvas.restore();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int w = getWidth(), h = getHeight();
        // Reset after each layout so the clip tracks the current size, for example (0, 0, 400,
        // 120) for a 400 by 120 layout.
        clipRect.set(0, 0, w, h);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        this.measureSize.widthSpec = widthMeasureSpec;
        this.measureSize.heightSpec = heightMeasureSpec;
        // AspectRatioMeasurer replaces the specs in place before RelativeLayout measures itself
        // and its children with them.
        AspectRatioMeasurer.measure(measureSize,
                aspectRatio, getLayoutParams(),
                getPaddingLeft() + getPaddingRight(), getPaddingTop() + getPaddingBottom());

        super.onMeasure(measureSize.widthSpec, measureSize.heightSpec);
    }

    public void setCorner(int radius) {
        roundHelper.setCornerRadius(radius);
    }

    public void setAspectRatio(float aspectRatio) {
        if (aspectRatio == this.aspectRatio) {
            return;
        }
        this.aspectRatio = aspectRatio;
        requestLayout();
    }
}
