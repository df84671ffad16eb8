/*
 * Draws a horizontal progress bar in three pieces: a bar left of the progress point, a small
 * rounded marker centred on that point, and a bar to its right. Each piece has its own paint.
 * updateRects turns a percentage into the three rectangles, using the current width and height,
 * and then requests a redraw. onDraw only paints the rectangles that were last computed, so until
 * updateRects runs after layout, the rectangles stay empty and nothing shows.
 */
package com.velmetix.export.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.velmetix.egm_editor.R;

import androidx.core.content.ContextCompat;

import app.util2.ScreenUtils;

/***
 *
 * 进度条控件：绘制3条线段
 */
public final class ProgressView extends View {
    /**
     * Field initializers run before this body, so the paints already exist here. Each constructor
     * repeats the same paint setup, and the centre paint's stroke is one raw pixel while the other
     * two use one dp.
     */
    public ProgressView(Context context) {
        super(context);
        leftPaint.setColor(ContextCompat.getColor(getContext(),  R.color.transparent));
        leftPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        leftPaint.setStrokeWidth(ScreenUtils.dpToPixels(1.0f));

        centerPaint.setColor(ContextCompat.getColor(getContext(), R.color.res_day_night_status_choice));
        centerPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        centerPaint.setStrokeWidth(1f);

        rightPaint.setColor(ContextCompat.getColor(getContext(),   R.color.res_day_night_bg_page_1_alpha));
        rightPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        rightPaint.setStrokeWidth(ScreenUtils.dpToPixels(1.0f));
    }

    public ProgressView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        leftPaint.setColor(ContextCompat.getColor(getContext(),  R.color.transparent));
        leftPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        leftPaint.setStrokeWidth(ScreenUtils.dpToPixels(1.0f));

        centerPaint.setColor(ContextCompat.getColor(getContext(), R.color.res_day_night_status_choice));
        centerPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        centerPaint.setStrokeWidth(1f);

        rightPaint.setColor(ContextCompat.getColor(getContext(),   R.color.res_day_night_bg_page_1_alpha));
        rightPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        rightPaint.setStrokeWidth(ScreenUtils.dpToPixels(1.0f));
    }

    public ProgressView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        leftPaint.setColor(ContextCompat.getColor(getContext(),  R.color.transparent));
        leftPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        leftPaint.setStrokeWidth(ScreenUtils.dpToPixels(1.0f));

        centerPaint.setColor(ContextCompat.getColor(getContext(), R.color.res_day_night_status_choice));
        centerPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        centerPaint.setStrokeWidth(1f);

        rightPaint.setColor(ContextCompat.getColor(getContext(),    R.color.res_day_night_bg_page_1_alpha));
        rightPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        rightPaint.setStrokeWidth(ScreenUtils.dpToPixels(1.0f));
    }

    /**
     * Live geometry that onDraw paints; only updateRects fills it in.
     */
    public final RectF rectLeft = new RectF();
    public final RectF rectRight = new RectF();
    public final RectF rectCenter = new RectF();

    public final Paint leftPaint = new Paint();
    public final Paint rightPaint = new Paint();
    public final Paint centerPaint = new Paint();

    public final float lineWidth = ScreenUtils.dpToPixels(3.0f);

    public final float topBottomMargin = ScreenUtils.dpToPixels(8.0f);

    public final float roundDp = ScreenUtils.dpToPixels(1.5f);

    /**
     * Percentage along the width, where 100 is the right edge.
     */
    public float progress;

    public final float getProgress() {
        return this.progress;
    }

    /**
     * Only stores the value; the rectangles and the screen change only when updateRects runs.
     */
    public final void setProgress(float progress) {
        this.progress = progress;
    }

    /**
     * Returns the drawn rectangle itself, so changes made through it show on the next draw.
     */
    public final RectF getRectLeft() {
        return this.rectLeft;
    }

    public final RectF getRectRight() {
        return this.rectRight;
    }

    public final RectF getRectCenter() {
        return this.rectCenter;
    }

    public final Paint getLeftPaint() {
        return this.leftPaint;
    }

    public final Paint getRightPaint() {
        return this.rightPaint;
    }

    public final Paint getCenterPaint() {
        return this.centerPaint;
    }

    public final float getLineWidth() {
        return this.lineWidth;
    }

    public final float getTopBottomMargin() {
        return this.topBottomMargin;
    }

    public final float getRoundDp() {
        return this.roundDp;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(this.rectLeft, this.leftPaint);
        canvas.drawRoundRect(this.rectCenter, this.roundDp, this.roundDp, this.centerPaint);
        canvas.drawRect(this.rectRight, this.rightPaint);
    }

    /**
     * 更新线段显示进度
     */
    public final void updateRects(float progress) {
        // Worked example with width 400 px, height 40 px, lineWidth 9 px and progress 25: the
        // centre point is 25 * 400 / 100 = 100. The marker spans 95.5 to 104.5, the left bar ends
        // at 95.5 and the right bar starts at 105.5. After the 0.5 px insets these become 96 to
        // 104, 0.5 to 95 and 106 to 399.5.
        this.progress = progress;
        this.rectLeft.left = 0.0f;
        this.rectLeft.right = (progress * getWidth()) / ((float) 100) - this.lineWidth / ((float) 2);
        this.rectLeft.top = this.topBottomMargin;
        // The side bars leave topBottomMargin clear above and below, while the marker runs the
        // full height, so it stands taller than them.
        this.rectLeft.bottom = (((float) 1) * getHeight()) - this.topBottomMargin;
        this.rectLeft.inset(0.5f, 0.5f);
        this.rectCenter.left = (progress * getWidth()) / 100.0f - this.lineWidth / 2.0f;
        this.rectCenter.right = (progress * getWidth()) / 100.0f + this.lineWidth / 2.0f;
        this.rectCenter.top = 0.0f;
        this.rectCenter.bottom = ((float) 1 * getHeight());
        this.rectCenter.inset(0.5f, 0.5f);
        // The extra pixel leaves a one-pixel gap between the marker and the right bar.
        this.rectRight.left = ((progress * getWidth()) / 100.0f + this.lineWidth / 2.0f) + 1;
        this.rectRight.right = 1.0f * getWidth();
        this.rectRight.top = topBottomMargin;
        this.rectRight.bottom = (1f * getHeight()) - topBottomMargin;
        this.rectRight.inset(0.5f, 0.5f);
        // Schedules onDraw with the new rectangles; like any invalidate call, it must run on the
        // UI thread.
        invalidate();
    }
}
