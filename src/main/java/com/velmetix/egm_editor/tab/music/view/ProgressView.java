/*
 * Draws a circular progress ring: a full grey track with a second arc over it for the percentage.
 * The paints are built lazily on the first draw from day/night colour resources. setProgress
 * clamps the value to 0..100 and asks for a redraw from any thread.
 */
package com.velmetix.egm_editor.tab.music.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.velmetix.egm_editor.R;

public final class ProgressView extends View {
    public int progress;

    /**
     * Stroke width in pixels, shared by both paints and subtracted from the diameter so the stroke
     * is not clipped.
     */
    public final int strokeWidth = 8;

    public Paint backgroundPaint;

    public Paint progressPaint;

    public ProgressView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressView(Context context) {
        this(context, null);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Created on the first draw rather than in a constructor, and reused afterwards.
        if (backgroundPaint == null) {
            backgroundPaint = new Paint();
            backgroundPaint.setStrokeWidth(strokeWidth);
            backgroundPaint.setStyle(Paint.Style.STROKE);
            backgroundPaint.setColor(ContextCompat.getColor(getContext(), R.color.day_night_bg_eeeff2_3a3a3c));
            backgroundPaint.setAntiAlias(true);
        }

        if (progressPaint == null) {
            progressPaint = new Paint();
            progressPaint.setStrokeWidth(strokeWidth);
            progressPaint.setStyle(Paint.Style.STROKE);
            progressPaint.setColor(ContextCompat.getColor(getContext(), R.color.day_night_bg_99999b_f8f8f8));
            progressPaint.setAntiAlias(true);
        }


        int width = getWidth();
        int height = getHeight();

        // Subtracting the stroke keeps half of it inside each edge; for a 100x80 view the diameter
        // is 72 and the oval spans 14..86 by 4..76.
        int diameter = Math.min(width, height) - strokeWidth;

        RectF oval = new RectF();
        oval.left = (width - diameter) / 2f;
        oval.top = (height - diameter) / 2f;
        oval.right = (width + diameter) / 2f;
        oval.bottom = (height + diameter) / 2f;

        // -90 degrees starts the arc at the top of the circle, sweeping clockwise.
        int startAngle = -90;

        // Integer maths truncates, so progress 33 gives 11880 / 100 = 118 degrees; 100 gives a
        // full 360.
        int sweepAngle = Math.max(0, Math.min(360, (progress * 360) / 100));

        canvas.save();

        // The full track is drawn first so the progress arc paints over it.
        canvas.drawArc(oval, (float) startAngle, 360.0f, false, backgroundPaint);
        canvas.drawArc(oval, (float) startAngle, (float) sweepAngle, false, progressPaint);

        canvas.restore();
    }


    /**
     * Out-of-range input is clamped, so 150 shows a full ring and -5 an empty one.
     */
    public final void setProgress(int progress) {
        if (progress > 100) {
            progress = 100;
        } else {
            if (progress < 0) {
                progress = 0;
            }
        }
        this.progress = progress;
        // postInvalidate, unlike invalidate, may be called off the UI thread.
        postInvalidate();
    }
}
