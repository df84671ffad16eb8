/*
 * Draws a horizontal pill-shaped seek bar and turns touches into a progress value from 0 to max.
 * onDraw paints a white rounded track, a blue rounded bar up to the thumb and a white circular
 * thumb, all sized as fractions of the view height. It also stores padding, which onTouchEvent
 * reads to map a touch x back to progress. Touches report start, change and stop to an optional
 * listener, while setProgress changes the value from code and can notify the listener later on the
 * UI thread.
 */
package com.dordeno.jallarix.timeline;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class TestSeekBar extends View {

    public long max = 100;
    public long progress = 30;

    /**
     * Set on each draw to 3/14 of the height; it is 0 until the first draw, and the touch mapping
     * depends on it.
     */
    public float padding;

    public RectF trackRect;
    public RectF progressRect;
    public Paint progressPaint;
    public Paint trackPaint;

    public OnSeekBarChangeListener listener;

    public TestSeekBar(Context context) {
        super(context);
        getResources().getDisplayMetrics();

        trackRect = new RectF();
        progressRect = new RectF();
        progressPaint = new Paint();
        trackPaint = new Paint();

        initPaints();
    }

    public final void initPaints() {
        trackPaint.setColor(Color.WHITE);
        trackPaint.setAntiAlias(true);

        progressPaint.setColor(0xff2b9df7);
        progressPaint.setAntiAlias(true);
    }

    public void setMax(long max) {
        this.max = max;
        postInvalidate();
    }

    public long getMax() {
        return max;
    }

    public long getProgress() {
        return progress;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        trackRect.left = 0;
        trackRect.top = 0;
        trackRect.right = getWidth();
        trackRect.bottom = getHeight();
        canvas.drawRoundRect(trackRect, getHeight() / 2, getHeight() / 2, trackPaint);

        padding = getHeight() * 3f / 14;
        float thumbDiameter = getHeight() * 8f / 14;
        // The thumb center travels from padding + radius to width − padding − radius. For example,
        // height 14 and width 114 give padding 3, diameter 8 and a 100 px range, so progress 30 of
        // 100 puts x at 30 + 3 + 4 = 37.
        float x = progress * 1.0f / max * (getWidth() - padding * 2 - thumbDiameter) + padding + thumbDiameter / 2;

        float progressMargin = getHeight() / 14f;
        float progressDiameter = getHeight() * 12f / 14;
        progressRect.left = progressMargin;
        progressRect.top = progressMargin;
        // The bar ends half its height past the thumb center so its round end wraps the thumb;
        // with x 37 and height 14 it ends at 43.
        progressRect.right = x + progressDiameter / 2;
        progressRect.bottom = getHeight() - progressMargin;
        canvas.drawRoundRect(progressRect, progressDiameter / 2, progressDiameter / 2, progressPaint);
        canvas.drawCircle(x, getHeight() / 2, thumbDiameter / 2, trackPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        event.getY();
        // DOWN reports the start without redrawing, MOVE updates and redraws, and UP or CANCEL
        // reports the stop with the last progress.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Inverse of the draw mapping, with height*4/14 as the thumb radius; in the
                // example above a touch at 57 gives (57 − 3 − 4) / 100 * 100 = 50. The cast
                // truncates, and the checks below clamp the result to 0..max.
                progress = (long)((x - padding - getHeight() * 4f / 14) / (getWidth() - padding * 2 - getHeight() * 8f / 14) * max);
                if (progress < 0) {
                    progress = 0;
                }
                if (progress > max) {
                    progress = max;
                }
                if (listener != null) {
                    listener.onStartTrackingTouch(this, progress);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                progress = (long)((x - padding - getHeight() * 4f / 14) / (getWidth() - padding * 2 - getHeight() * 8f / 14) * max);
                if (progress < 0) {
                    progress = 0;
                }
                if (progress > max) {
                    progress = max;
                }
                if (listener != null) {
                    listener.onProgressChanged(this, progress, true);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onStopTrackingTouch(this, progress);
                }
                invalidate();
                break;
        }
        // Returning true claims the whole gesture, so MOVE and UP events keep arriving here.
        return true;
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.listener = listener;
    }

    public void setProgress(long progress) {
        setProgress(progress, false);
    }

    public void setProgress(long progress, boolean notifyListener) {
        this.progress = progress;
        // postInvalidate allows calls from any thread. The listener call is posted to the view's
        // queue and reads progress when it runs, so a later change made before then is what gets
        // reported, with fromUser false.
        postInvalidate();
        if (notifyListener) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onProgressChanged(TestSeekBar.this, TestSeekBar.this.progress, false);
                    }
                }
            });
        }
    }

    /**
     * Same setup as the single-argument constructor, used when inflating from XML.
     */
    public TestSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        getResources().getDisplayMetrics();

        trackRect = new RectF();
        progressRect = new RectF();
        progressPaint = new Paint();
        trackPaint = new Paint();

        initPaints();
    }

    public TestSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getResources().getDisplayMetrics();

        trackRect = new RectF();
        progressRect = new RectF();
        progressPaint = new Paint();
        trackPaint = new Paint();

        initPaints();
    }

    /**
     * Callbacks arrive in gesture order; fromUser is true for touches and false for setProgress.
     */
    public interface OnSeekBarChangeListener {
        void onStartTrackingTouch(TestSeekBar seekBar, long progress);

        void onProgressChanged(TestSeekBar seekBar, long progress, boolean fromUser);

        void onStopTrackingTouch(TestSeekBar seekBar, long progress);
    }
}
