/*
 * Draws a circular progress ring: a full background circle with an arc drawn over it, starting at
 * the top, whose sweep follows a progress value from 0 to 100. The two stroke paints are built
 * lazily on the first draw and reused afterwards. setProgress clamps the value and requests a
 * redraw through postInvalidate.
 */
package com.velmetix.module.music.extract.preview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.velmetix.egm_editor.R;

import androidx.core.content.ContextCompat;

public final class ProgressView extends View {
    public int progress;

    /**
     * Stroke thickness in raw pixels, fixed at 8 by the constructor.
     */
    public final int strokeWidth;

    public Paint backgroundPaint;
    public Paint progressPaint;

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.backgroundPaint == null) {
            Paint paint = new Paint();
            paint.setStrokeWidth((float) this.strokeWidth);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(ContextCompat.getColor(getContext(),   R.color.res_day_night_text_button_1));
            paint.setAntiAlias(true);
            this.backgroundPaint = paint;
        }
        if (this.progressPaint == null) {
            Paint paint = new Paint();
            paint.setStrokeWidth((float) this.strokeWidth);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(ContextCompat.getColor(getContext(),   R.color.res_day_night_main_blue));
            paint.setAntiAlias(true);
            this.progressPaint = paint;
        }
        int width = getWidth();
        int height = getHeight();
        // Subtracting the stroke keeps the whole stroke, which straddles the arc's path, inside
        // the view; the square is centred in the view.
        int diameter = Math.min(width, height) - this.strokeWidth;
        RectF rectF = new RectF((width - diameter) / 2.0f, (height - diameter) / 2.0f, (width + diameter) / 2.0f, (height + diameter) / 2.0f);
        // -90 degrees is the top of the circle, and positive sweeps run clockwise.
        int start = -90;
        // Uses integer math: progress 25 gives 25 * 360 / 100 = 90 degrees, a quarter turn. The
        // clamp also covers values written straight to the public field.
        int sweep = Math.max(0, Math.min(360, (this.progress * 360) / 100));
        canvas.save();
        canvas.drawArc(rectF, (float) start, (float) 360, false, this.backgroundPaint);
        canvas.drawArc(rectF, (float) start, (float) sweep, false, this.progressPaint);
        canvas.restore();
    }

    public final void setProgress(int newProgress) {
        if (newProgress > 100) {
            newProgress = 100;
        } else if (newProgress < 0) {
            newProgress = 0;
        }
        this.progress = newProgress;
        // postInvalidate lets this be called from a thread other than the UI thread.
        postInvalidate();
    }

    public ProgressView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.strokeWidth = 8;
    }

    public ProgressView(Context context) {
        this(context, null, 0);
    }

    public ProgressView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }
}
