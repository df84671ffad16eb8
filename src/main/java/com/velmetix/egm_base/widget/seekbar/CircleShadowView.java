/*
 * Draws a circle centered in a square that is shadowMargin larger on every side: first a shadow
 * drawable over the whole square, then the filled circle, then optional centered text. Colors,
 * sizes and text come from XML attributes, each falling back to ShadowStyle defaults, or from
 * ShadowStyle alone when there are no attributes. initPaints then copies them into the paints. The
 * measured size is always the full square, which getBigDiam also returns.
 */
package com.velmetix.egm_base.widget.seekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.velmetix.egm_base.R;

import app.util.DensityUtils;

/**
 * 周围带有阴影的圆形按钮
 */
public class CircleShadowView extends View {

    public int bgColor;
    public int diameter;
    public int textSize;
    public int textColor;
    public String text;

    /**
     * Fixed at DensityUtils.dpToPx(8) on each side of the circle, leaving room for the shadow
     * drawable.
     */
    public int shadowMargin;
    /**
     * Added to the computed baseline, so the text sits slightly below exact vertical centering.
     */
    public int textOffset;

    public Paint bgPaint;
    public Paint textPaint;

    public Drawable bgDrawable;
    public Rect bounds = new Rect();

    public CircleShadowView(Context context) {
        super(context);
        // The paints must exist before initAttributes, because initPaints writes into them.
        bgPaint = new Paint();
        textPaint = new Paint();
        textOffset = DensityUtils.dpToPx(2);
        initAttributes(context, null);
    }

    public final void applyStyle(ShadowStyle style) {
        this.bgColor = ShadowStyle.getBgColor(style);
        this.diameter = ShadowStyle.getDiameter(style);
        this.textSize = ShadowStyle.getTextSize(style);
        this.textColor = ShadowStyle.getTextColor(style);
        this.text = ShadowStyle.getText(style);
    }

    public final void drawBackground(Canvas canvas) {
        bounds.left = 0;
        // The drawable covers the whole square, e.g. diameter 100 px and margin 20 px give a 140
        // px square around the circle.
        bounds.right = diameter + shadowMargin * 2;
        bounds.top = 0;
        bounds.bottom = diameter + shadowMargin * 2;
        bgDrawable.setBounds(bounds);
        bgDrawable.draw(canvas);
    }

    public final void initPaints() {
        // Runs only after the color and size fields are set, since the paints copy their values
        // once here.
        bgDrawable = getResources().getDrawable(R.drawable.csb_top_circle_shaodw_bg);
        bgPaint.setAntiAlias(true);
        bgPaint.setColor(bgColor);
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        Typeface t = ResourcesCompat.getFont(getContext(), R.font.poppins_semibold);
        textPaint.setTypeface(t);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        shadowMargin = DensityUtils.dpToPx(8);
        ShadowStyle defaultStyle = new ShadowStyle(context);
        if (attrs == null) {
            applyStyle(defaultStyle);
            initPaints();
            return;
        }

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CircleShadowView);
        // Each attribute falls back to the matching ShadowStyle default when it is absent.
        bgColor = ta.getColor(R.styleable.CircleShadowView_csv_bg_color, ShadowStyle.getBgColor(defaultStyle));
        diameter = ta.getDimensionPixelSize(R.styleable.CircleShadowView_csv_bg_diam, ShadowStyle.getDiameter(defaultStyle));
        textSize = ta.getDimensionPixelSize(R.styleable.CircleShadowView_csv_text_size, ShadowStyle.getTextSize(defaultStyle));
        textColor = ta.getColor(R.styleable.CircleShadowView_csv_text_color, ShadowStyle.getTextColor(defaultStyle));
        // Text has no fallback; it is null when the attribute is missing, and onDraw then skips
        // drawing text.
        text = ta.getString(R.styleable.CircleShadowView_csv_text);
        ta.recycle();
        initPaints();
    }

    public int getBigDiam() {
        return diameter + 2 * shadowMargin;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBackground(canvas);
        // Integer division places the center at diameter / 2 + shadowMargin; an odd diameter such
        // as 45 gives 22, half a pixel off true center.
        canvas.drawCircle(diameter / 2 + shadowMargin, diameter / 2 + shadowMargin, diameter / 2, bgPaint);
        if (!TextUtils.isEmpty(text)) {
            // top is negative and bottom positive, so this baseline puts the middle of the font
            // box on the circle center. With top −20 and bottom 6, half the height is 13 and the
            // baseline lies 13 − 6 = 7 px below center.
            int baseLine = diameter / 2 + shadowMargin + (textPaint.getFontMetricsInt().bottom - textPaint.getFontMetricsInt().top) / 2 - textPaint.getFontMetricsInt().bottom;
            canvas.drawText(text, diameter / 2 + shadowMargin, baseLine + textOffset, textPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measure specs are ignored, so parents always get the full square including the
        // shadow margins.
        setMeasuredDimension(diameter + shadowMargin * 2, diameter + shadowMargin * 2);
    }

    public CircleShadowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bgPaint = new Paint();
        textPaint = new Paint();
        textOffset = DensityUtils.dpToPx(2);
        initAttributes(context, attrs);
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        // The paint only copies bgColor in initPaints, so it must be updated here too; setText
        // needs just a redraw because text is read at draw time.
        bgPaint.setColor(bgColor);
        invalidate();
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public CircleShadowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bgPaint = new Paint();
        textPaint = new Paint();
        textOffset = DensityUtils.dpToPx(2);
        initAttributes(context, attrs);
    }

    /**
     * Default look used when attributes are missing: near-white fill, dark gray text and sizes
     * from DensityUtils.dpToPx; text defaults to null. The static getters just return the fields
     * of the given instance.
     */
    public static class ShadowStyle {
        public String text;
        public int bgColor = 0xFFFEFFFE;
        public int diameter = DensityUtils.dpToPx(44);
        public int textSize = DensityUtils.dpToPx(16);
        public int textColor = 0xFF333333;

        public ShadowStyle(Context context) {
        }

        public static int getBgColor(ShadowStyle style) {
            return style.bgColor;
        }

        public static int getDiameter(ShadowStyle style) {
            return style.diameter;
        }

        public static int getTextSize(ShadowStyle style) {
            return style.textSize;
        }

        public static int getTextColor(ShadowStyle style) {
            return style.textColor;
        }

        public static String getText(ShadowStyle style) {
            return style.text;
        }
    }
}
