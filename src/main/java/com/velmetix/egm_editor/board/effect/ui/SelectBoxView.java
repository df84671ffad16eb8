/*
 * Draws a selection frame around the view's full bounds: a wide white rounded stroke with a
 * narrower blue rounded stroke on top. The stroke widths and corner radius are pixel values scaled
 * by display density. Every constructor configures both paints the same way, and each draw reuses
 * them.
 */
package com.velmetix.egm_editor.board.effect.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class SelectBoxView extends View {

    public RectF rect = new RectF();

    /**
     * Field initializers run after the View constructor returns, so resources are available here.
     * The int cast drops fractions: at density 1.75, 6 × 1.75 = 10.5 becomes 10 px.
     */
    public int borderWidth = (int) (getResources().getDisplayMetrics().density*6);
    public int whiteBorderWidth = (int) (getResources().getDisplayMetrics().density*8);
    public int cornerRadius = (int) (getResources().getDisplayMetrics().density*4);

    /**
     * A stroke is centred on the rect edge, so only half of it lies inside the view. With the
     * defaults the white reaches 4 dp inward and the blue 3 dp, which leaves a 1 dp white line
     * inside the blue.
     */
    public Paint blueBorderPaint =  new Paint();
    public Paint whiteBorderPaint= new Paint();

    public SelectBoxView(Context context) {
        super(context);
        blueBorderPaint.setAntiAlias(true);
        blueBorderPaint.setColor(0xFF007AFF);
        blueBorderPaint.setStrokeWidth(borderWidth);
        blueBorderPaint.setStyle(Paint.Style.STROKE);
        whiteBorderPaint.setAntiAlias(true);
        whiteBorderPaint.setColor(Color.WHITE);
        whiteBorderPaint.setStrokeWidth(whiteBorderWidth);
        whiteBorderPaint.setStyle(Paint.Style.STROKE);
    }

    public SelectBoxView(Context context,  @Nullable AttributeSet attrs) {
        super(context, attrs);
        blueBorderPaint.setAntiAlias(true);
        blueBorderPaint.setColor(0xFF007AFF);
        blueBorderPaint.setStrokeWidth(borderWidth);
        blueBorderPaint.setStyle(Paint.Style.STROKE);
        whiteBorderPaint.setAntiAlias(true);
        whiteBorderPaint.setColor(Color.WHITE);
        whiteBorderPaint.setStrokeWidth(whiteBorderWidth);
        whiteBorderPaint.setStyle(Paint.Style.STROKE);
    }

    public SelectBoxView(Context context,  @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        blueBorderPaint.setAntiAlias(true);
        blueBorderPaint.setColor(0xFF007AFF);
        blueBorderPaint.setStrokeWidth(borderWidth);
        blueBorderPaint.setStyle(Paint.Style.STROKE);
        whiteBorderPaint.setAntiAlias(true);
        whiteBorderPaint.setColor(Color.WHITE);
        whiteBorderPaint.setStrokeWidth(whiteBorderWidth);
        whiteBorderPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The rect is refilled from the current size on every draw, so the frame follows resizes
        // without allocating a new object.
        rect.left = 0;
        rect.top = 0;
        rect.right = getWidth();
        rect.bottom = getHeight();
        // White is drawn first so the blue lands on top of it. In the opposite order the wider
        // white stroke would cover the blue completely.
        canvas.drawRoundRect(rect,cornerRadius,cornerRadius,whiteBorderPaint);
        canvas.drawRoundRect(rect,cornerRadius,cornerRadius,blueBorderPaint);
    }

}
