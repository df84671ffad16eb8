/*
 * Draws a playback time readout: the current time centred in the view, a ".0" fraction after it,
 * then a slash and the total time in smaller text, all over a dark band that fades to transparent
 * at both ends. Text metrics are measured once, on the first draw after init sets needsMeasure.
 * Each draw works out the band width from the current strings. The gradient shader and band bounds
 * are rebuilt only when that width differs from lastWidth, which onSizeChanged resets to -1.
 * Callers change currentTime, decimalText, totalTime and durationMs directly and must trigger a
 * redraw themselves.
 */
package com.velmetix.egm_editor.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import util.DisplayUtils;

/**
 * usage:
 * 显示当前播放时间 以及总时长
 * 控制渐变背景
 * <p>
 */

public class CurTimeView extends View {

    public Paint timePaint;//当前播放时间画笔
    public Paint subPaint;//时间字体为10号字体画笔，用于显示小数点部分
    public Paint totalPaint;//总时长画笔
    public Paint gradientPaint;//渐变背景画笔

    public RectF bounds;//渐变区域

    /*
    *进度支持小数点后一位，点和占位是小数点区域
    *                  |             |
    *     currentTime  .0     /   totalTime
    *   padding  padding  padding
      * */

    /**
     * paddig = 1dp,时间文字横向间隔
     */
    public int padding = (int) DisplayUtils.dpToPx(getContext(), 1);

    /**
     * 渐变区域左右两边的间距
     */
    public int sidePadding = (int) DisplayUtils.dpToPx(getContext(), 24);
    /**
     * Read only in onDraw: above 3,600,000 ms the slash and total are placed using the width of
     * "00:00:00" rather than "00:00".
     */
    public long durationMs = 0;//总时长
    /**
     * 仅在计算时候使用
     */
    public float mainTextHeight;
    public float subTextHeight;
    public float shortTimeWidth;
    public float longTimeWidth;
    public float dotWidth;
    public float slashWidth;


    /**
     * Set in init so the first onDraw fills the cached heights and widths below before they are
     * used.
     */
    public boolean needsMeasure;

    public String currentTime;//当前时间 00:00
    public String decimalText;//点和占位区域，一个点
    public String totalTime;//总时长
    /**
     * -1 never equals a real width, so it forces the gradient to be rebuilt on the next draw.
     */
    public float lastWidth;//上一次某一个文字变化引起的View宽度变化

    public CurTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CurTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CurTimeView(Context context) {
        super(context);
        init();

    }

    private void init() {
        timePaint = new Paint();
        timePaint.setAntiAlias(true);
        timePaint.setColor(-1644826);//E6E6E6
        timePaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getContext().getResources().getDisplayMetrics()));
        totalPaint = new Paint();
        subPaint = new Paint();

        totalPaint.setAntiAlias(true);
        totalPaint.setColor(-5000269);//B3B3B3
        totalPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getContext().getResources().getDisplayMetrics()));

        subPaint.setAntiAlias(true);
        subPaint.setColor(-5000269);//B3B3B3
        subPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getContext().getResources().getDisplayMetrics()));

        gradientPaint = new Paint();
        bounds = new RectF();
        gradientPaint.setAntiAlias(true);

        needsMeasure = true;
        currentTime = "00:00";
        decimalText = ".0";
        totalTime = "00:00";
        lastWidth = -1;
        initView();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (needsMeasure) {
            needsMeasure = false;
            Paint.FontMetrics metrics = timePaint.getFontMetrics();
            // top is negative (above the baseline), so leading - top is a positive height; a
            // baseline at (height + mainTextHeight) / 2 roughly centres the text, e.g. (40 + 14) /
            // 2 = 27.
            mainTextHeight = metrics.leading - metrics.top;
            shortTimeWidth = timePaint.measureText("00:00");
            longTimeWidth = timePaint.measureText("00:00:00");


            Paint.FontMetrics totalMetrics = totalPaint.getFontMetrics();
            subTextHeight = totalMetrics.leading - totalMetrics.top;
            totalPaint.measureText("00:00");
            totalPaint.measureText("00:00:00");
            // dotWidth is measured with the 10sp paint, matching the subPaint used to draw
            // decimalText.
            dotWidth = totalPaint.measureText(".0");
            slashWidth = totalPaint.measureText("/");
        }

        // Chosen from durationMs and a placeholder string, not from the real text, so the slash
        // and total keep a fixed x as the current time's digits change.
        float totalTextWidth = (durationMs > 3600 * 1000) ? longTimeWidth : shortTimeWidth;
        float currentTextWidth = timePaint.measureText(currentTime);
        float totalTimeWidth = totalPaint.measureText(totalTime);

        // With sample pixel widths of 24 for sidePadding, 1 for padding, 40 for the current time,
        // 10 for the dot, 4 for the slash and 30 for the total, the band is 24+40+1+10+1+4+1+30+24
        // = 135.
        float needWidth = sidePadding + currentTextWidth + padding + dotWidth + padding + slashWidth + padding + totalTimeWidth + sidePadding;
        // The gradient is rebuilt only when the needed width or the view size changes. Its stops
        // sidePadding/needWidth and 1 - sidePadding/needWidth make the fade cover exactly the side
        // paddings; for example, 24/136 ≈ 0.18 and 0.82.
        if (needWidth != lastWidth) {
            lastWidth = needWidth;
            // The band starts sidePadding left of the centred current time and extends right by
            // needWidth, so it is not centred on the view.
            bounds.left = getWidth() / 2 - currentTextWidth / 2 - sidePadding;
            bounds.top = 0.f;
            bounds.right = bounds.left + needWidth;
            bounds.bottom = getHeight();

            /**
             * @param x0     起点x坐标
             * @param y0     起点y坐标
             * @param x1     终点x坐标
             * @param y1     终点y坐标
             * @param colors 渐变中使用的color数组
             * @param positions 定义了每个颜色在渐变中开始的位置(渐变范围是[0…1]) ，或则渐变间隔是否均匀,设置为null 渐变为均匀进行
             * @param tile  渐变效果，CLAMP（终点的颜色会填充到控件剩余的区域）
             */
            LinearGradient gradient = new LinearGradient(bounds.left, bounds.top, bounds.right, bounds.bottom, new int[]{0x141414, 0xFF141414, 0xFF141414, 0x141414}, new float[]{0, sidePadding / needWidth, 1 - sidePadding / needWidth, 1}, Shader.TileMode.CLAMP);
            //两端透明，中间不透明
            gradientPaint.setShader(gradient);
        }
        // Uses the bounds from the last rebuild, which stay valid while needWidth and the size are
        // unchanged.
        canvas.drawRect(bounds, gradientPaint);

        canvas.drawText(currentTime, getWidth() / 2 - currentTextWidth / 2, (getHeight() + mainTextHeight) / 2, timePaint);
        // The fraction begins at the right edge of the current time, with its baseline lowered by
        // padding so the smaller text sits low beside the larger digits.
        canvas.drawText(decimalText, getWidth() / 2 + currentTextWidth / 2, (getHeight() + subTextHeight) / 2 + padding, subPaint);
        canvas.drawText("/", getWidth() / 2 + totalTextWidth / 2 + dotWidth + padding, (getHeight() + subTextHeight) / 2 + padding, subPaint);
        // The total follows the slash after another padding gap, drawn with totalPaint so
        // setIsTotalRed can recolour it alone.
        canvas.drawText(totalTime, getWidth() / 2 + totalTextWidth / 2 + dotWidth + padding + slashWidth + padding, (getHeight() + subTextHeight) / 2 + padding, totalPaint);
    }

    public void setIsTotalRed(boolean red) {
        if (red) {
            // The false branch restores the same colour init gave totalPaint.
            totalPaint.setColor(-40141);
        } else {
            totalPaint.setColor(-5000269);
        }
        invalidate();
    }

    public final void initView() {
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        lastWidth = -1;
    }

}
