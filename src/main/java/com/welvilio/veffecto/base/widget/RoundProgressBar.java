/*
 * Circular progress view that draws a full background ring, a progress arc over it and a centred
 * percentage label. The constructor reads stroke widths, colours, an optional two-colour gradient
 * and the starting progress from XML attributes. onMeasure fits a square ring inside the padding
 * and stroke, and onDraw depends on the bounds it stores. The setters change paints or progress
 * and then invalidate. textWidth is re-measured on every progress change so the label stays
 * centred.
 */
package com.welvilio.veffecto.base.widget;


import com.welvilio.veffecto.base.R;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import app.util.DensityUtils;

public class RoundProgressBar extends View {
    /**
     * Background ring; its default stroke is 5 pixels.
     */
    public Paint backPaint;
    /**
     * Progress arc; its default stroke is 10 pixels, and a gradient shader overrides its colour
     * when one is set.
     */
    public Paint progPaint;
    public int progress;
    public TextPaint textPaint;
    /**
     * Null means a plain colour; when set, it holds at least two colours.
     */
    public int[] gradientColors;
    /**
     * Cached width of the current "N%" label, used to centre it horizontally.
     */
    public float textWidth;
    /**
     * Null until the first onMeasure, so onDraw must not run before measuring.
     */
    public RectF progressBounds;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar);

        backPaint = new Paint();
        backPaint.setStyle(Paint.Style.STROKE);
        backPaint.setStrokeCap(Paint.Cap.ROUND);
        backPaint.setAntiAlias(true);
        backPaint.setDither(true);
        backPaint.setStrokeWidth(ta.getDimension(R.styleable.RoundProgressBar_backWidth, 5));
        // 默认灰色
        backPaint.setColor(ta.getColor(R.styleable.RoundProgressBar_backColor, Color.LTGRAY));

        progPaint = new Paint();
        progPaint.setStyle(Paint.Style.STROKE);
        progPaint.setStrokeCap(Paint.Cap.ROUND);
        progPaint.setAntiAlias(true);
        progPaint.setDither(true);
        progPaint.setStrokeWidth(ta.getDimension(R.styleable.RoundProgressBar_progWidth, 10));
        // 默认蓝色
        progPaint.setColor(ta.getColor(R.styleable.RoundProgressBar_progColor, Color.BLUE));

        textPaint = new TextPaint();
        textPaint.setTextSize(DensityUtils.dpToPx(14));
        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);
        Typeface typeface = ResourcesCompat.getFont(context, R.font.poppins_medium);
        textPaint.setTypeface(typeface);

        int startColor = ta.getColor(R.styleable.RoundProgressBar_progStartColor, Color.WHITE);
        int firstColor = ta.getColor(R.styleable.RoundProgressBar_progFirstColor, Color.WHITE);
        // A gradient is used only when both attributes are set to something other than white. If
        // either is left at its default or set to white, the arc keeps its plain colour.
        if (startColor != Color.WHITE && firstColor != Color.WHITE) {
            gradientColors = new int[]{startColor, firstColor};
        }
        progress = ta.getInteger(R.styleable.RoundProgressBar_progress, 0);
        textWidth = textPaint.measureText(progress + "%");
        ta.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawArc(progressBounds, 0, 360, false, backPaint);
        // Angles run clockwise from the 3 o'clock position, so 275 starts 5 degrees past the top.
        float startAngle = 275;
        // Integer arithmetic truncates before widening to float, for example progress 33 gives
        // 11880 / 100 = 118 degrees. Progress 100 gives a full 360.
        float sweepAngle = progress * 360 / 100;
        canvas.drawArc(progressBounds, startAngle, sweepAngle, false, progPaint);
        // ascent is negative, so this is the offset from the baseline to the text's vertical
        // middle; subtracting it centres the label on the ring.
        float y = (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(getProgress() + "%", progressBounds.centerX() - textWidth / 2, progressBounds.centerY() - y, textPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        // The ring uses the smaller of the inner width and height, so it stays square.
        int min = width > height ? height : width;
        float strokeWidth = 0;
        if (backPaint.getStrokeWidth() > progPaint.getStrokeWidth()) {
            strokeWidth = backPaint.getStrokeWidth();
        } else {
            strokeWidth = progPaint.getStrokeWidth();
        }
        // The thicker stroke is taken off so half of it fits on each side. For example, 200 by 200
        // with strokes 5 and 10 gives a 190 side, offset 5 from the padding. The int assignment
        // truncates fractional widths.
        min -= strokeWidth;
        int dx = getPaddingLeft() + (width - min) / 2;
        int dy = getPaddingTop() + (height - min) / 2;
        progressBounds = new RectF(dx, dy, dx + min, dy + min);
        if (gradientColors != null && gradientColors.length > 1) {
            // The gradient runs vertically from y 0 to the measured width, mirrored beyond that.
            LinearGradient linearGradient = new LinearGradient(0, 0, 0,
                    getMeasuredWidth(),
                    gradientColors,
                    null,
                    Shader.TileMode.MIRROR);
            progPaint.setShader(linearGradient);
        }
    }

    public void setBackColor(int res) {
        backPaint.setColor(ContextCompat.getColor(getContext(), res));
        invalidate();
    }

    public void setBackWidth(int width) {
        backPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setProgColor(int res) {
        progPaint.setColor(ContextCompat.getColor(getContext(), res));
        // A single colour clears any gradient, since the shader would otherwise hide the colour.
        gradientColors = null;
        progPaint.setShader(null);
        invalidate();
    }

    public void setProgWidth(int width) {
        progPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setProgColor(int start, int first) {
        gradientColors = new int[]{ContextCompat.getColor(getContext(), start), ContextCompat.getColor(getContext(), first)};
        LinearGradient linearGradient = new LinearGradient(0, 0, 0, getMeasuredWidth(), gradientColors, null, Shader.TileMode.MIRROR);
        progPaint.setShader(linearGradient);
        invalidate();
    }

    public void setProgColor(int[] color) {
        // Null arrays or arrays with fewer than two colour resources are ignored and the current
        // paint is kept.
        if (color != null && color.length >= 2) {
            gradientColors = new int[color.length];
            for (int i = 0; i < color.length; i++) {
                gradientColors[i] = ContextCompat.getColor(getContext(), color[i]);
            }
            LinearGradient linearGradient = new LinearGradient(0, 0, 0, getMeasuredWidth(), gradientColors, null, Shader.TileMode.MIRROR);
            progPaint.setShader(linearGradient);
            invalidate();
        }
    }

    public void setProgress(final int progress, long duration) {
        if (duration > 0) {
            // Animates from the current value to the target. The overshoot interpolator briefly
            // carries both the label and the arc past the target before they settle.
            ValueAnimator valueAnimator = ValueAnimator.ofInt(this.progress, progress);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    RoundProgressBar.this.progress = (Integer) animation.getAnimatedValue();
                    textWidth = textPaint.measureText(RoundProgressBar.this.progress + "%");
                    invalidate();
                }
            });
            valueAnimator.setInterpolator(new OvershootInterpolator());
            valueAnimator.setDuration(duration);
            valueAnimator.start();
            return;
        }
        // A duration of zero or less applies the value at once.
        setProgress(progress);
    }

    public void setProgress(int progress) {
        textWidth = textPaint.measureText(progress + "%");
        this.progress = progress;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }
}
