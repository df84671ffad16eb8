/*
 * Draws a dashed white outline around each effect box, rotated about the box center, beneath the
 * layout's own children. setDataList turns each ScaleRotateViewState that has position info into a
 * HighLightItem and then prepares the paint. dispatchDraw walks the items. For each one it
 * rebuilds the shared matrix inside a canvas save and restore and strokes the item's rect through
 * the shared path.
 */
package com.velmetix.egm_editor.board.effect.fake;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.dordeno.mobile.engine.model.effect.EffectPosInfo;
import com.dordeno.mobile.engine.model.effect.ScaleRotateViewState;

import java.util.ArrayList;
import java.util.List;

public class HighLView extends RelativeLayout {
    public List<HighLightItem> items;
    /**
     * Reused for every item; applyTransform overwrites it before each use.
     */
    public Matrix matrix;
    public Path path;
    /**
     * Null until setupPaint runs, which setDataList does after filling items.
     */
    public Paint paint;

    public HighLView(Context context) {
        this(context, null);
    }

    public HighLView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public HighLView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.matrix = new Matrix();
        this.items = new ArrayList();
        this.path = new Path();
    }

    /**
     * Builds a rect of the given width and height centered on (centerX, centerY). For example, width
     * 100, height 40 and a center of (200, 300) give left 150, top 280, right 250, bottom 320.
     */
    public final RectF createRect(float width, float height, int centerX, int centerY) {
        return new RectF(centerX - (width / 2.0f), centerY - (height / 2.0f), (width / 2.0f) + centerX, (height / 2.0f) + centerY);
    }

    /**
     * The stroke is 2 px wide and white, with 6 px dashes and 6 px gaps at phase 1. On reuse,
     * reset also clears anti-aliasing, so it is turned back on.
     */
    public final void setupPaint() {
        DashPathEffect dashPathEffect = new DashPathEffect(new float[]{6.0f, 6.0f}, 1.0f);
        Paint paint = this.paint;
        if (paint == null) {
            this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        } else {
            paint.reset();
            paint.setAntiAlias(true);
        }
        this.paint.setStrokeWidth(2.0f);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(Color.WHITE);
        this.paint.setPathEffect(dashPathEffect);
    }

    /**
     * Returns null when the state has no position info. The center is cast to int, truncating
     * toward zero, so (120.7, 80.2) becomes (120, 80), and the bounds are centered on that point.
     */
    public final HighLightItem createItem(ScaleRotateViewState scaleRotateViewState) {
        HighLightItem highLightItem = null;
        EffectPosInfo effectPosInfo = scaleRotateViewState.mEffectPosInfo;
        if (effectPosInfo != null) {
            HighLightItem item = new HighLightItem();
            item.point.x = (int) effectPosInfo.centerPosX;
            item.point.y = (int) effectPosInfo.centerPosY;
            item.angle = scaleRotateViewState.mEffectPosInfo.degree;
            item.bounds = createRect(effectPosInfo.width, effectPosInfo.height, item.point.x, item.point.y);
            highLightItem = item;
        }
        return highLightItem;
    }

    /**
     * Rotates by angle degrees about the item center: move the center to the origin, rotate, then
     * move back. With center (100, 50) and 90 degrees, the point (150, 50) maps to (100, 100).
     */
    public final void applyTransform(HighLightItem highLightItem) {
        if (highLightItem != null) {
            this.matrix.reset();
            this.matrix.postTranslate(-highLightItem.point.x, -highLightItem.point.y);
            this.matrix.postRotate(highLightItem.angle);
            this.matrix.postTranslate(highLightItem.point.x, highLightItem.point.y);
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Outlines are drawn before super.dispatchDraw, so child views paint over them.
        if (!(this.items == null || this.items.size() <= 0)) {
            for (HighLightItem highLightItem : this.items) {
                if (highLightItem != null) {
                    // Restoring per item keeps one item's rotation from stacking onto the next.
                    int save = canvas.save();
                    if (this.matrix != null) {
                        applyTransform(highLightItem);
                        canvas.concat(this.matrix);
                    }
                    this.path.reset();
                    this.path.addRect(highLightItem.bounds, Path.Direction.CW);
                    canvas.drawPath(this.path, this.paint);
                    canvas.restoreToCount(save);
                }
            }
        }
        super.dispatchDraw(canvas);
    }

    public void setDataList(List<ScaleRotateViewState> list) {
        // Each call replaces the whole set; list must not be null.
        this.items.clear();
        if (list.size() > 0) {
            for (ScaleRotateViewState scaleRotateViewState : list) {
                HighLightItem createItem = createItem(scaleRotateViewState);
                if (createItem != null) {
                    this.items.add(createItem);
                }
            }
        }
        setupPaint();
    }

    public static class HighLightItem {
        public float angle = 0.0f;
        public RectF bounds = new RectF();
        public Point point = new Point();

        public HighLightItem() {
        }
    }
}
