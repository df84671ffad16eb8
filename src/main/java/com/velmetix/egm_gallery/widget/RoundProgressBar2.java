/*
 * Draws a circular progress indicator. onDraw paints a full ring in circleColor, then a progress
 * shape in circleProgressColor chosen by style, then an optional bold percentage label in the
 * middle. One Paint is reconfigured for every shape, so each step sets the properties it relies
 * on. setProgress posts an invalidate; the other setters only store values, which show at the next
 * redraw.
 */
package com.velmetix.egm_gallery.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

public class RoundProgressBar2 extends View {
    public Paint paint;
    public int circleColor;
    public int circleProgressColor;
    public int textColor;
    public float textSize;
    public float roundWidth;
    public int max;
    public int progress;
    public boolean textIsDisplayable;
    public int style;
    public RectF bounds;

    public RoundProgressBar2(Context context) {
        this(context, null);
    }

    public RoundProgressBar2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initDefaults();
    }

    /**
     * Sets max 100, style 0 and label shown; progress stays 0 and bounds stays null until the
     * first draw.
     */
    public final void initDefaults() {
        this.paint = new Paint();
        this.circleColor = -148972;
        this.circleProgressColor = -226547;
        this.textColor = -16711936;
        this.textSize = 15.0F;
        this.roundWidth = 5.0F;
        this.max = 100;
        this.textIsDisplayable = true;
        this.style = 0;
    }

    public int getCircleColor() {
        return this.circleColor;
    }

    public int getCircleProgressColor() {
        return this.circleProgressColor;
    }

    public synchronized int getMax() {
        return this.max;
    }

    public synchronized int getProgress() {
        return this.progress;
    }

    public float getRoundWidth() {
        return this.roundWidth;
    }

    public int getTextColor() {
        return this.textColor;
    }

    public float getTextSize() {
        return this.textSize;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both coordinates of the centre come from the width; the height is not read.
        int centre = this.getWidth() / 2;
        float p = (float)centre;
        // Insets the circle by half the stroke so the ring stays within the width: width 100 with
        // roundWidth 5 gives centre 50 and radius (int) 47.5 = 47.
        int radius = (int)((float)centre - this.roundWidth / 2.0F);
        this.paint.setColor(this.circleColor);
        // Style 2 fills the background disc; other styles draw it as a ring.
        if (this.style == 2) {
            this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
        } else {
            this.paint.setStyle(Paint.Style.STROKE);
        }

        this.paint.setStrokeWidth(this.roundWidth);
        this.paint.setAntiAlias(true);
        canvas.drawCircle(p, p, (float)radius, this.paint);
        this.paint.setStrokeWidth(this.roundWidth);
        this.paint.setColor(this.circleProgressColor);
        this.bounds = new RectF((float)centre - (float)radius, (float)centre - (float)radius, (float)centre + (float)radius, (float)centre + (float)radius);
        switch(this.style) {
            // Stroked arc drawn clockwise from the 3 o'clock position; with integer math, progress
            // 1 of max 3 sweeps 120 degrees.
            case 0:
                this.paint.setStyle(Paint.Style.STROKE);
                if (this.max != 0) {
                    canvas.drawArc(this.bounds, 0.0F, (float)(360 * this.progress / this.max), false, this.paint);
                }
                break;
            case 1:
                // Filled pie wedge joined to the centre, skipped at zero progress.
                this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
                if (this.progress != 0 && this.max != 0) {
                    canvas.drawArc(this.bounds, 0.0F, (float)(360 * this.progress / this.max), true, this.paint);
                }
                break;
            case 2:
                this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
                if (this.progress != 0 && this.max != 0) {
                    // Uses half the sweep to pick a start angle that centres the arc on 90
                    // degrees: progress 25 of 100 sweeps 90 from 45, and progress 75 sweeps 270
                    // from 360 - 45 = 315, again centred on 90.
                    int startAngle = 360 * this.progress / this.max / 2;
                    startAngle = startAngle < 90 ? Math.abs(90 - startAngle) : 360 - Math.abs(90 - startAngle);
                    int sweepAngle = 360 * this.progress / this.max;
                    // With a fill style and useCenter false, the area between the arc and its
                    // chord is filled.
                    canvas.drawArc(this.bounds, (float)startAngle, (float)sweepAngle, false, this.paint);
                }
        }

        this.paint.setStrokeWidth(0.0F);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(this.textColor);
        this.paint.setTextSize(this.textSize);
        this.paint.setTypeface(Typeface.DEFAULT_BOLD);
        // Float division then truncation: progress 1 of max 3 gives 33.
        int percent = (int)((float)this.progress / (float)this.max * 100.0F);
        float textWidth = this.paint.measureText(percent + "%");
        // No label at 0 percent; the baseline is lowered by half the text size so the text sits
        // near the centre.
        if (this.textIsDisplayable && percent != 0) {
            canvas.drawText(percent + "%", p - textWidth / 2.0F, p + this.textSize / 2.0F, this.paint);
        }

    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
    }

    public void setCircleProgressColor(int circleProgressColor) {
        this.circleProgressColor = circleProgressColor;
    }

    /**
     * Rejects only negatives; it neither redraws nor re-clamps the stored progress.
     */
    public synchronized void setMax(int max) {
        if (max < 0) {
            throw new IllegalArgumentException("max not less than 0");
        } else {
            this.max = max;
        }
    }

    /**
     * Negatives throw and values above max are clamped, so 150 with max 100 stores 100;
     * postInvalidate schedules the redraw on the UI thread.
     */
    public synchronized void setProgress(int progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        } else {
            if (progress > this.max) {
                progress = this.max;
            }

            if (progress <= this.max) {
                this.progress = progress;
                this.postInvalidate();
            }

        }
    }

    public void setRoundWidth(float roundWidth) {
        this.roundWidth = roundWidth;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextIsDisplayable(boolean textIsDisplayable) {
        this.textIsDisplayable = textIsDisplayable;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }
}
