/*
 * Draws a filled rounded rectangle with a pie-shaped wedge cut out of it; the wedge grows
 * clockwise from startAngle as progress rises from 0 to 100. Attributes are read at construction,
 * onSizeChanged derives the center, radius, start edge point and clip shapes from the padded size,
 * and onDraw clips to the rounded rect minus the wedge for the current progress. onDraw relies on
 * that geometry, so it needs a size change to have run first, and setProgress only stores the
 * value and redraws.
 */
package com.velmetix.egm_base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;

import com.velmetix.egm_base.R;

public class RoundProgressView extends View {

    public RectF roundRect;
    public Paint paint = new Paint();
    public Path progressPath = new Path();
    public Path clipPath = new Path();
    public PointF center;
    public float radius;
    public int progress;
    public int startAngle;
    public int corner;
    public int backgroundColor;
    public PointF edgePoint;
    public RectF arcRect;

    public RoundProgressView(Context context) {
        super(context);
    }

    // Wedge from the start angle to the given absolute angle; it is cut out of the rounded rect.
    public final Path buildProgressPath(float sweepAngle) {
        progressPath.reset();
        // The triangle center, start edge and end point, together with the arc contour (which
        // closes along its chord when filled), makes up the sector; for a quarter sweep these two
        // pieces exactly fill it.
        progressPath.moveTo(center.x, center.y);
        progressPath.lineTo(edgePoint.x, edgePoint.y);
        progressPath.lineTo((float) (center.x + radius * Math.cos(Math.PI * sweepAngle / 180)),
                (float) (center.y + radius * Math.sin(Math.PI * sweepAngle / 180)));
        progressPath.close();
        // addArc takes a relative sweep, so startAngle is subtracted from the absolute end angle,
        // e.g. 360 − 270 = 90 degrees at 25% progress.
        progressPath.addArc(arcRect, startAngle, sweepAngle - startAngle);
        return progressPath;
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressView);
            progress = ta.getInt(R.styleable.RoundProgressView_circleProgress, 0);
            corner = ta.getDimensionPixelOffset(R.styleable.RoundProgressView_circleCorner, 0);
            radius = ta.getDimensionPixelOffset(R.styleable.RoundProgressView_circleRadius, 0);
            // Canvas y grows downward and angles run clockwise, so 270 degrees is the top of the
            // circle.
            startAngle = ta.getInt(R.styleable.RoundProgressView_startAngle, 270);
            // Default fill is gray with alpha 90 of 255, i.e. translucent.
            backgroundColor = ta.getColor(R.styleable.RoundProgressView_backgroundColor, Color.argb(90, 90, 90, 90));
            ta.recycle();
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(backgroundColor);
    }

    public int getProgress() {
        return progress;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        canvas.clipPath(clipPath);
        // Float division keeps fractions: with startAngle 270 and progress 37, the end is 270 +
        // 133.2 degrees. DIFFERENCE removes the wedge from the rounded-rect clip; at progress 0
        // the wedge is empty and the whole rect is drawn.
        canvas.clipPath(buildProgressPath((startAngle + 360 * progress / 100f)), Region.Op.DIFFERENCE);
        canvas.drawRoundRect(roundRect, corner, corner, paint);
        canvas.restore();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float absHalfWidth = (w - getPaddingStart() - getPaddingEnd()) / 2f;
        float absHalfHeight = (h - getPaddingTop() - getPaddingBottom()) / 2f;
        // A zero radius means no attribute was given; half the padded diagonal makes the circle
        // reach the corners, e.g. 200×100 content gives √(100² + 50²) ≈ 111.8, so a full sweep
        // uncovers the whole rect.
        if (radius == 0) {
            radius = (float) Math.sqrt(absHalfWidth * absHalfWidth + absHalfHeight * absHalfHeight);
        }
        center = new PointF(absHalfWidth + getPaddingStart(), absHalfHeight + getPaddingTop());
        // Degrees become radians through PI / 180; this point is where every wedge starts.
        edgePoint = new PointF((float) (center.x + radius * Math.cos(Math.PI * startAngle / 180)),
                (float) (center.y + radius * Math.sin(Math.PI * startAngle / 180)));
        roundRect = new RectF(getPaddingStart(), getPaddingTop(), w - getPaddingEnd(), h - getPaddingBottom());
        arcRect = new RectF(center.x - radius, center.y - radius, center.x + radius, center.y + radius);
        // Reset first so repeated size changes replace the rounded rect instead of adding more
        // contours to the clip.
        clipPath.reset();
        clipPath.addRoundRect(roundRect, corner, corner, Path.Direction.CW);
    }

    public RoundProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public RoundProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }
}
