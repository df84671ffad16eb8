/*
 * Draws a page indicator as two rounded bars side by side, whose widths share one range according
 * to a fraction. updateSelect stores the position and the fraction and invalidates, and onDraw
 * rebuilds both rectangles each time from those fields and the size fields. Position 0 paints the
 * left bar with selectPaint and the right bar with unSelectPaint, and any other position swaps the
 * paints. The rectangles are fields that onDraw resets, so bounds set from outside do not last
 * past the next draw.
 */
package com.velmetix.egm_home.home.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.velmetix.egm_home.R;

import androidx.core.content.ContextCompat;

import app.util2.ScreenUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class IndicatorView extends View {
    public Paint selectPaint = new Paint();
    public Paint unSelectPaint = new Paint();
    public int selectPosition;
    /**
     * Starts at 1 so the first draw gives the left bar its full width before any call to
     * updateSelect.
     */
    public float selectPercent = 1f;

    public int minWidth = ScreenUtils.dpToPxInt(6);
    /**
     * Width shared between the bars: the left bar gets rangeWidth * selectPercent and the right
     * bar gets the rest.
     */
    public int rangeWidth = ScreenUtils.dpToPxInt(6);
    public float barHeight = ScreenUtils.dpToPixels(6f);
    public float corner = ScreenUtils.dpToPixels(3f);
    public int margin = ScreenUtils.dpToPxInt(4);
    /**
     * Initial bounds only; onDraw overwrites both rectangles before drawing.
     */
    public RectF selectRect = new RectF(0.0f, 0.0f, (float) minWidth + rangeWidth * selectPercent, barHeight);
    public RectF unselectRect = new RectF(0.0f, 0.0f, (float) minWidth + rangeWidth * selectPercent, barHeight);

    public final void updateSelect(int position, float percent) {
        selectPosition = position;
        selectPercent = percent;
        // Unlike the plain setters, this method requests a redraw.
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (selectPosition == 0) {
            // A fraction of exactly 0 at position 0 is treated like 1 for the left bar and gives
            // the right bar only minWidth, so the pair still spans 2 * minWidth + rangeWidth +
            // margin.
            if (selectPercent == 0.0f) {
                selectRect.set(0.0f, 0.0f, (float) minWidth + rangeWidth * 1f, barHeight);
            } else {
                selectRect.set(0.0f, 0.0f, (float) minWidth + rangeWidth * selectPercent, barHeight);
            }
            if (canvas != null) {
                canvas.drawRoundRect(selectRect, corner, corner, selectPaint);
            }
            float startX = selectRect.right + margin;
            if (selectPercent == 0.0f) {
                unselectRect.set(startX, 0.0f, startX + minWidth, barHeight);
            } else {
                // With the default sizes and a fraction of 0.25, the left bar is 7.5dp wide and
                // the right bar starts at 11.5dp and is 10.5dp wide, ending at 22dp. The total
                // stays 22dp for any fraction.
                unselectRect.set(startX, 0.0f, startX + minWidth + rangeWidth * (1 - selectPercent), barHeight);
            }
            if (canvas != null) {
                canvas.drawRoundRect(unselectRect, corner, corner, unSelectPaint);
            }
        } else {
            // For other positions the left bar uses the unselected paint with a width set by
            // selectPercent, so a fraction near 0 makes the right bar, drawn with selectPaint, the
            // widest.
            selectRect.set(0.0f, 0.0f, (float) minWidth + rangeWidth * selectPercent, barHeight);
            if (canvas != null) {
                canvas.drawRoundRect(selectRect, corner, corner, unSelectPaint);
            }
            float startX = selectRect.right + margin;
            unselectRect.set(startX, 0.0f, startX + minWidth + rangeWidth * (1 - selectPercent), barHeight);
            if (canvas != null) {
                canvas.drawRoundRect(unselectRect, corner, corner, selectPaint);
            }
        }
    }

    public final Paint getSelectPaint() {
        return selectPaint;
    }

    public final void setSelectPaint(Paint paint) {
        selectPaint = paint;
    }

    public final Paint getUnSelectPaint() {
        return unSelectPaint;
    }

    public final void setUnSelectPaint(Paint paint) {
        unSelectPaint = paint;
    }

    public final int getSelectPosition() {
        return selectPosition;
    }

    /**
     * These setters only store the value; the view is not redrawn until something invalidates it,
     * as updateSelect does.
     */
    public final void setSelectPosition(int position) {
        selectPosition = position;
    }

    public final float getSelectPercent() {
        return selectPercent;
    }

    public final void setSelectPercent(float percent) {
        selectPercent = percent;
    }

    public final int getMinWidth() {
        return minWidth;
    }

    public final void setMinWidth(int width) {
        minWidth = width;
    }

    public final int getRangeWidth() {
        return rangeWidth;
    }

    public final void setRangeWidth(int width) {
        rangeWidth = width;
    }

    public final float getBarHeight() {
        return barHeight;
    }

    /**
     * Sets barHeight, which becomes the bottom edge of both bars on the next draw.
     */
    public final void setHeight(float height) {
        barHeight = height;
    }

    public final float getCorner() {
        return corner;
    }

    public final void setCorner(float corner) {
        this.corner = corner;
    }

    public final int getMargin() {
        return margin;
    }

    public final void setMargin(int margin) {
        this.margin = margin;
    }

    public final RectF getSelectRect() {
        return selectRect;
    }

    public final void setSelectRect(RectF rect) {
        selectRect = rect;
    }

    public final RectF getUnselectRect() {
        return unselectRect;
    }

    public final void setUnselectRect(RectF rect) {
        unselectRect = rect;
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Colors are read from resources once here; replacing them later goes through the paint
        // setters.
        selectPaint.setColor(ContextCompat.getColor(context, R.color.day_night_state_black_f8f8f8));
        selectPaint.setStrokeWidth(ScreenUtils.dpToPixels(1f));
        unSelectPaint.setColor(ContextCompat.getColor(context, R.color.day_night_state_66666a_66666a));
        unSelectPaint.setStrokeWidth(ScreenUtils.dpToPixels(1f));
    }

    /**
     * Bit 2 of mask drops attrs to null and bit 4 resets defStyleAttr to 0; the marker is ignored.
     */
    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        // Mask 4 keeps attrs and uses a default style of 0.
        this(context, attrs, 0, 4, null);
    }

    public IndicatorView(Context context) {
        // Mask 6 uses neither attrs nor a default style.
        this(context, null, 0, 6, null);
    }
}
