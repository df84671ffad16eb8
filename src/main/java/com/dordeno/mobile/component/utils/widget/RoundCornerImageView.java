/*
 * Image view that clips its drawing to a rounded rectangle the size of the view and can stroke a
 * border just inside that outline. The constructor reads radius, border width and border color
 * from XML attributes. onDraw rebuilds the clip path for each frame, lets the base image view draw
 * inside it, then calls drawInnerBorder on top. A negative radius, the default, becomes 8 dp on
 * the first draw.
 */
package com.dordeno.mobile.component.utils.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.util.DensityUtils;
import com.dordeno.mobile.component.utils.R;

public class RoundCornerImageView extends AppCompatImageView {
    /**
     * -1 marks "not set". onDraw replaces any negative value with 8 dp, so 0 is the way to get
     * square corners.
     */
    public float cornerRadius = -1;
    public float innerBorderWidth = 0;
    public int innerBorderColor = 0;

    public Paint innerBorderPaint;
    public RectF innerBorderRect;

    public Path clipPath = new Path();
    public RectF viewBounds = new RectF();

    public RoundCornerImageView(Context context) {
        this(context, null);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // When an attribute is absent, the field's current default is kept. recycle releases the
        // TypedArray once the values are copied.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundCornerImageView);
        cornerRadius = a.getDimension(R.styleable.RoundCornerImageView_cornerRadius, cornerRadius);
        innerBorderWidth = a.getDimension(R.styleable.RoundCornerImageView_innerBorderWidth, innerBorderWidth);
        innerBorderColor = a.getColor(R.styleable.RoundCornerImageView_innerBorderColor, innerBorderColor);
        a.recycle();
    }

    public final void drawInnerBorder(Canvas canvas) {
        // A width of 0 or less skips the border entirely.
        if (innerBorderWidth > 0) {
            if (innerBorderPaint == null) {
                innerBorderPaint = new Paint();
                innerBorderPaint.setColor(innerBorderColor);
                innerBorderPaint.setStrokeWidth(innerBorderWidth);
                innerBorderPaint.setStyle(Paint.Style.STROKE);
                innerBorderPaint.setAntiAlias(true);
            }
            // The rectangle is built once, from the view size at the first call, and reused
            // afterwards.
            if (innerBorderRect == null) {
                innerBorderRect = new RectF();
                // A stroke is centred on the path, so insetting by half its width keeps all of it
                // inside the view. For example, a width of 4 on a 100×100 view gives a rect from
                // 2,2 to 98,98.
                final float halfBorderWidth = innerBorderWidth / 2.0F;
                innerBorderRect.set(halfBorderWidth, halfBorderWidth, getWidth() - halfBorderWidth, getHeight() - halfBorderWidth);
            }
            canvas.save();
            canvas.drawRoundRect(innerBorderRect, cornerRadius, cornerRadius, innerBorderPaint);
            canvas.restore();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The layout editor preview draws the image plainly, without clipping or border.
        if (isInEditMode()) {
            super.onDraw(canvas);
            return;
        }

        final int width = getWidth();
        final int height = getHeight();

        if (cornerRadius < 0) {
            cornerRadius = DensityUtils.dpToPx(8f);
        }
        float radius = cornerRadius;

        if (viewBounds == null) {
            viewBounds = new RectF();
        }
        viewBounds.left = 0;
        viewBounds.top = 0;
        viewBounds.right = width;
        viewBounds.bottom = height;
        // Resetting prevents rounded rectangles from earlier frames accumulating in the reused
        // path.
        clipPath.reset();
        clipPath.addRoundRect(viewBounds, radius, radius, Path.Direction.CW);

        // Clipping before super.onDraw discards the image pixels outside the rounded corners.
        canvas.clipPath(clipPath);

        try {
            super.onDraw(canvas);
        } catch (Exception ignore) {
            // Drawing errors of the image are ignored so the border is still drawn.
        }

        // Drawn after the image so the border sits on top of it.
        drawInnerBorder(canvas);
    }
}
