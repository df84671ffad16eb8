/*
 * Draws a rounded selection frame over the whole view. On each draw the bounds rect is reset to
 * the current width and height, then a white stroke and a coloured border stroke are drawn along
 * the same rounded outline. Every constructor runs the same setup, converting dp sizes to pixels
 * with the display density and making both paints anti-aliased strokes.
 */
package com.velmetix.egm_gallery.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class SelectBoxView extends View {

    /**
     * Refilled from the current size on every draw, so a resize needs no new rect.
     */
    public RectF bounds;

    public int borderWidth;

    public int innerStrokeWidth;

    public int cornerRadius;

    public Paint borderPaint;

    public Paint innerPaint;

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.bounds.left = 0.0F;
        this.bounds.top = 0.0F;
        this.bounds.right = (float)this.getWidth();
        this.bounds.bottom = (float)this.getHeight();
        // White goes down first and the border is painted over it. Strokes are centred on the
        // outline, so on the inner side the border covers 3 dp and 1 dp of the 8 dp white stroke
        // shows just inside it. The outer halves lie outside the view's bounds.
        canvas.drawRoundRect(this.bounds, (float)this.cornerRadius, (float)this.cornerRadius, this.innerPaint);
        canvas.drawRoundRect(this.bounds, (float)this.cornerRadius, (float)this.cornerRadius, this.borderPaint);
    }

    public SelectBoxView(Context context) {
        super(context);
        this.bounds = new RectF();
        // Sizes are dp times density, truncated to int: at density 2.75, 6 dp gives 16 px, while 8
        // dp gives 22 px for both the inner stroke and the corner radius.
        this.borderWidth = (int)(6.0F * this.getResources().getDisplayMetrics().density);
        this.innerStrokeWidth = (int)(8.0F * this.getResources().getDisplayMetrics().density);
        this.cornerRadius = (int)(8.0F * this.getResources().getDisplayMetrics().density);
        this.borderPaint = new Paint();
        this.innerPaint = new Paint();
        this.borderPaint.setAntiAlias(true);
        this.borderPaint.setColor(-16745729);
        this.borderPaint.setStrokeWidth((float)this.borderWidth);
        this.borderPaint.setStyle(Paint.Style.STROKE);
        this.innerPaint.setAntiAlias(true);
        this.innerPaint.setColor(Color.WHITE);
        this.innerPaint.setStrokeWidth((float)this.innerStrokeWidth);
        this.innerPaint.setStyle(Paint.Style.STROKE);
    }

    public SelectBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.bounds = new RectF();
        this.borderWidth = (int)(6.0F * this.getResources().getDisplayMetrics().density);
        this.innerStrokeWidth = (int)(8.0F * this.getResources().getDisplayMetrics().density);
        this.cornerRadius = (int)(8.0F * this.getResources().getDisplayMetrics().density);
        this.borderPaint = new Paint();
        this.innerPaint = new Paint();
        this.borderPaint.setAntiAlias(true);
        this.borderPaint.setColor(-16745729);
        this.borderPaint.setStrokeWidth((float)this.borderWidth);
        this.borderPaint.setStyle(Paint.Style.STROKE);
        this.innerPaint.setAntiAlias(true);
        this.innerPaint.setColor(Color.WHITE);
        this.innerPaint.setStrokeWidth((float)this.innerStrokeWidth);
        this.innerPaint.setStyle(Paint.Style.STROKE);
    }

    public SelectBoxView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.bounds = new RectF();
        this.borderWidth = (int)(6.0F * this.getResources().getDisplayMetrics().density);
        this.innerStrokeWidth = (int)(8.0F * this.getResources().getDisplayMetrics().density);
        this.cornerRadius = (int)(8.0F * this.getResources().getDisplayMetrics().density);
        this.borderPaint = new Paint();
        this.innerPaint = new Paint();
        this.borderPaint.setAntiAlias(true);
        this.borderPaint.setColor(-16745729);
        this.borderPaint.setStrokeWidth((float)this.borderWidth);
        this.borderPaint.setStyle(Paint.Style.STROKE);
        this.innerPaint.setAntiAlias(true);
        this.innerPaint.setColor(Color.WHITE);
        this.innerPaint.setStrokeWidth((float)this.innerStrokeWidth);
        this.innerPaint.setStyle(Paint.Style.STROKE);
    }
}
