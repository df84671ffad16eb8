/*
 * Draws a horizontally scrollable audio strip: waveform bars built from the music bean's samples,
 * two lists of point markers hung below them, and a fixed center bar on top. Scroll offset and
 * progress are linked through scaleRuler, the progress units per pixel, so progress equals scroll
 * pixels times scaleRuler. One-finger drags and flings move the scroll and report progress through
 * SeekListener; two-finger pinches change scaleRuler and re-scroll to keep the same progress.
 * Every horizontal scroll change re-picks which markers sit under the center bar and reports their
 * indices. updateScrollRange must run after any bean or scale change, because maxScrollX and the
 * marker window come from it.
 */
package com.velmetix.egm_editor.tab.music.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.velmetix.egm_base.R;
import com.dordeno.jallarix.supertimeline.bean.MusicBean;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewConfigurationCompat;

import app.util.DensityUtils;
import app.util2.ScreenUtils;
import util.DisplayUtils;

import java.util.List;

public final class MusicAiPointView extends View {
    /**
     * Supplies duration, inPoint, trimOffset, waveform and volume; while null, no spectrum is
     * drawn, hitTestPoint returns false and the scroll range is 0.
     */
    public MusicBean musicBean;
    public int rhythm;
    /**
     * Runs the flings started on release; computeScroll reads positions from it on each frame.
     */
    public Scroller scroller = new Scroller(getContext());
    public float totalValue = 50.0F;
    public float stepValue = 1.0F;
    public int stepLength = ScreenUtils.dpToPxInt(8);
    public final RectF indicatorRect = new RectF();
    public final float indicatorRadius = ScreenUtils.dpToPixels(1.0F);
    public SeekListener seekListener;
    /**
     * Progress under the center bar, in the same units as the point lists; drag, fling and release
     * set it to getScrollX() * scaleRuler.
     */
    public float currentProgress;

    /**
     * Progress units per pixel. Example: if 50dp is 150px, 1500 / 150 = 10 units per pixel;
     * pinching rescales it.
     */
    public float scaleRuler = 1500 / DensityUtils.dpToPx(50.0F);

    /**
     * Both point lists hold positions in progress units; dividing by scaleRuler gives pixels.
     */
    public List<Float> aiPointList;
    public List<Float> selfPointList;
    /**
     * Index of the ai or self point under the center bar, or -1 when none; drawPoints draws that
     * point with selectedPointRadius.
     */
    public int choosePositionInRhy1 = -1;
    public int choosePositionInSelf = -1;
    public Paint seekNormalPaint;
    public Paint pointPaint;
    public Paint indicatorLinePaint;
    public float pointRadius;
    public float selectedPointRadius;
    public int bottomMargin = ScreenUtils.dpToPxInt(10);
    public int topMargin = ScreenUtils.dpToPxInt(4);
    /**
     * Window in progress units, from duration to duration + inPoint, set by updateScrollRange;
     * drawPoints skips points outside it.
     */
    public int startXRange;
    public int endXRange;

    public MusicAiPointView(Context context) {
        super(context);
        ViewConfigurationCompat.getScaledPagingTouchSlop(ViewConfiguration.get(getContext()));
        // The stroke width set here is the thickness of each waveform bar drawn by drawLines;
        // lineWidth is a field initializer, so it is already set when this body runs.
        seekNormalPaint = new Paint();
        seekNormalPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_A05DCD));
        seekNormalPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        seekNormalPaint.setStrokeWidth(lineWidth);
        seekNormalPaint.setAntiAlias(true);

        pointPaint = new Paint();
        pointPaint.setColor(ContextCompat.getColor(getContext(), com.welvilio.veffecto.base.R.color.res_day_night_second_pro_dark));
        pointPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        pointPaint.setStrokeWidth(1.0F);
        pointPaint.setAntiAlias(true);

        indicatorLinePaint = new Paint();
        indicatorLinePaint.setColor(ContextCompat.getColor(getContext(), com.welvilio.veffecto.base.R.color.res_day_night_main_blue));
        indicatorLinePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        indicatorLinePaint.setStrokeWidth(1.0F);
        indicatorLinePaint.setAntiAlias(true);

        // pointRadius also serves as the pixel tolerance when updateChosenPoints matches points to
        // the scroll offset.
        pointRadius = ScreenUtils.dpToPixels(2.0F);
        selectedPointRadius = ScreenUtils.dpToPixels(4.0F);
    }

    /**
     * Same setup as the one-argument constructor; a paint or radius change must be repeated in all
     * three constructors.
     */
    public MusicAiPointView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        ViewConfigurationCompat.getScaledPagingTouchSlop(ViewConfiguration.get(getContext()));
        seekNormalPaint = new Paint();
        seekNormalPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_A05DCD));
        seekNormalPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        seekNormalPaint.setStrokeWidth(lineWidth);
        seekNormalPaint.setAntiAlias(true);

        pointPaint = new Paint();
        pointPaint.setColor(ContextCompat.getColor(getContext(), com.welvilio.veffecto.base.R.color.res_day_night_second_pro_dark));
        pointPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        pointPaint.setStrokeWidth(1.0F);
        pointPaint.setAntiAlias(true);

        indicatorLinePaint = new Paint();
        indicatorLinePaint.setColor(ContextCompat.getColor(getContext(), com.welvilio.veffecto.base.R.color.res_day_night_main_blue));
        indicatorLinePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        indicatorLinePaint.setStrokeWidth(1.0F);
        indicatorLinePaint.setAntiAlias(true);

        pointRadius = ScreenUtils.dpToPixels(2.0F);
        selectedPointRadius = ScreenUtils.dpToPixels(4.0F);
    }

    /**
     * Same setup again, for inflation with a default style attribute.
     */
    public MusicAiPointView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        ViewConfigurationCompat.getScaledPagingTouchSlop(ViewConfiguration.get(getContext()));
        seekNormalPaint = new Paint();
        seekNormalPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_A05DCD));
        seekNormalPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        seekNormalPaint.setStrokeWidth(lineWidth);
        seekNormalPaint.setAntiAlias(true);

        pointPaint = new Paint();
        pointPaint.setColor(ContextCompat.getColor(getContext(), com.welvilio.veffecto.base.R.color.res_day_night_second_pro_dark));
        pointPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        pointPaint.setStrokeWidth(1.0F);
        pointPaint.setAntiAlias(true);

        indicatorLinePaint = new Paint();
        indicatorLinePaint.setColor(ContextCompat.getColor(getContext(), com.welvilio.veffecto.base.R.color.res_day_night_main_blue));
        indicatorLinePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        indicatorLinePaint.setStrokeWidth(1.0F);
        indicatorLinePaint.setAntiAlias(true);

        pointRadius = ScreenUtils.dpToPixels(2.0F);
        selectedPointRadius = ScreenUtils.dpToPixels(4.0F);
    }

    /**
     * onSeekStart fires on a one-finger down, onProgressChanged on each drag step and fling frame,
     * onSeekEnd once per gesture (at a slow release, or when a fling finishes), and onZoomStart
     * when a second finger lands.
     */
    public interface SeekListener {
        void onProgressChanged(float progress);

        void onZoomStart();

        void onSeekStart();

        void onSeekEnd(float progress);

        /**
         * Each index is -1 when no point of that list lies under the center bar.
         */
        void onPointChosen(int rhyIndex, int selfIndex);
    }

    /**
     * Flat buffer for Canvas.drawLines, four floats per bar, reallocated on every drawSpectrum.
     */
    public float[] lines;
    /**
     * Walk cursor and stop position, in pixels, for the bar loop in drawSpectrum.
     */
    public float lineX;
    public float endX;
    public float rawX;
    public float lastTouchX;
    /**
     * Drag and fling clamp the scroll offset between minScrollX and maxScrollX.
     */
    public int minScrollX;
    public float maxScrollX;
    public float velocityX;
    public VelocityTracker velocityTracker;
    /**
     * Sample indices of the current and previous bar; each bar shows the peak of the samples
     * between them.
     */
    public int spectrumIndex;
    public int prevSpectrumIndex;
    public int lineIndex;
    public float lastAmplitude;
    public float spectrumSum;
    public float touchDownX;


    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateChosenPoints(l, t, oldl, oldt);

    }

    /**
     * A point at progress p is chosen when the scroll offset is within pointRadius of (p -
     * duration) / scaleRuler. Example: duration 2000, point 5000, scaleRuler 10 gives 500 - 200 =
     * 300, so scrollX from 300 - r to 300 + r selects it.
     */
    public final void updateChosenPoints(int l, int t, int oldl, int oldt) {
        // Vertical-only changes, or a repeat of the same x, leave the choice and the listener
        // untouched.
        if (l == oldl) {
            return;
        }
        choosePositionInRhy1 = -1;
        float centerPositionMs = 0f;
        if (null != musicBean) {
            // Duration in pixels; subtracting it makes scroll 0 line up with progress equal to
            // duration.
            centerPositionMs = (musicBean.duration) / scaleRuler;
        }


        if (null != aiPointList) {
            int size = aiPointList.size();
            for (int i = 0; i < size; i++) {
                float absPosition = aiPointList.get(i) / scaleRuler;
                float position = absPosition - centerPositionMs;
                // The loop does not break, so when several points overlap the offset the last one
                // wins.
                if (l >= position - pointRadius && l <= position + pointRadius) {
                    choosePositionInRhy1 = i;
                }
            }
        }

        if (null != selfPointList) {

            // The reset happens only when selfPointList is non-null; with a null list the old
            // index stays and is reported again below.
            choosePositionInSelf = -1;
            int size = selfPointList.size();
            for (int i = 0; i < size; i++) {
                float absPosition = selfPointList.get(i) / scaleRuler;
                float position = absPosition - centerPositionMs;
                if (l >= position - pointRadius && l <= position + pointRadius) {
                    choosePositionInSelf = i;
                }
            }
        }
        invalidate();
        if (null != seekListener) {
            seekListener.onPointChosen(choosePositionInRhy1, choosePositionInSelf);
        }

    }

    /**
     * Works in progress units, not pixels: the window is the point minus duration, plus or minus
     * pointRadius * scaleRuler. Example: radius 6, scaleRuler 10, duration 2000, point 5000 gives
     * a hit for touchX from 2940 to 3060.
     */
    public final boolean hitTestPoint(float touchX, float pointPosition) {
        boolean hit = false;
        if (null != musicBean) {
            float trimOffset = (float) musicBean.duration;
            float hitMin = pointPosition - trimOffset - pointRadius * scaleRuler;
            float hitMax = pointPosition - trimOffset + pointRadius * scaleRuler;
            if (touchX >= hitMin && touchX <= hitMax) {
                hit = true;
            }
        }
        return hit;
    }

    @Override
    public void computeScroll() {
        // While a fling runs, each frame moves the view, recomputes progress and reports it.
        if (scroller.computeScrollOffset()) {
            int currX = scroller.getCurrX();
            scrollTo(currX, scroller.getCurrY());
            currentProgress = getScrollX() * scaleRuler;
            if (null != seekListener) {
                seekListener.onProgressChanged(currentProgress);
            }
            invalidate();
        } else {
            // After a fling ends, needCallEnd lets onSeekEnd fire once; the flag is cleared before
            // the final snap to the progress pixel.
            if (needCallEnd) {
                currentProgress = getScrollX() * scaleRuler;
                if (null != seekListener) {
                    seekListener.onSeekEnd(currentProgress);
                }
                needCallEnd = false;
                scrollTo((int) (currentProgress / scaleRuler), 0);
            }
        }
    }

    public final void refreshChosenPoints() {
        // Passing 0 as the old x forces a recheck, except when scrollX is already 0, where the
        // early return in updateChosenPoints skips it.
        updateChosenPoints(getScrollX(), getScrollY(), 0, 0);
    }

    // Peak value of spectrum[fromIndex..toIndex]
    public final float sumAmplitude(int fromIndex, int toIndex, Float[] spectrum) {
        // Returns 0 when fromIndex is negative, toIndex is below fromIndex, or fromIndex is past
        // the array; toIndex must also be inside the array and the entries non-null, since each
        // Float is unboxed. The spectrumSum field is overwritten as a side effect.
        float sum = 0;
        if (fromIndex >= 0 && toIndex >= fromIndex) {
            if (fromIndex < spectrum.length) {
                spectrumSum = 0f;
                int to = toIndex + 1;
                for (int i = fromIndex; i < to; ++i) {
                    spectrumSum = Math.max(spectrumSum, spectrum[i]);
                }

                sum = spectrumSum;
            }
        }
        return sum;
    }

    public final int getScrollRange() {
        // With getChildTotalWidth this equals inPoint / scaleRuler pixels, e.g. inPoint 30000 at
        // scaleRuler 10 gives 3000. Unlike maxScrollX it is computed fresh on each call, so a new
        // scale is seen at once.
        return Math.max(0, getChildTotalWidth() - getWidth());
    }

    /**
     * Set when a release starts a fling; cleared by computeScroll after it reports onSeekEnd, and
     * by a new touch down or a cancel.
     */
    public boolean needCallEnd;

    public final void drawIndicator(Canvas canvas) {
        int height = getHeight();
        // Adding scrollX keeps the bar at the visible center, because the canvas is translated by
        // the scroll offset.
        int toScreenCenterX = (int) (getWidth() * 1.0f / 2 + getScrollX());

        indicatorRect.left = toScreenCenterX - ScreenUtils.dpToPxInt(1);
        indicatorRect.right = toScreenCenterX + ScreenUtils.dpToPxInt(1);
        indicatorRect.top = (int) pointRadius;
        indicatorRect.bottom = height - ScreenUtils.dpToPxInt(2);
        canvas.drawRoundRect(indicatorRect, indicatorRadius, indicatorRadius, indicatorLinePaint);


    }

    public final void drawPoints(Canvas canvas) {
        // No scrollX is added here: points sit at fixed content positions, so scrolling carries
        // them past the center bar. Example: point 5000, duration 2000, scaleRuler 10 lands at
        // width / 2 + 300.
        int toScreenCenterX = (int) (getWidth() * 1.0f / 2);
        // Baseline for the markers; each circle is centered one radius below it, so its top
        // touches the baseline.
        int bottom = getHeight() - bottomMargin + ScreenUtils.dpToPxInt(1);
        float centerPositionMs = 0f;
        float inPointPosition;
        if (null != musicBean) {
            inPointPosition = musicBean.inPoint / scaleRuler;
            centerPositionMs = (musicBean.duration) / scaleRuler;
        } else {
            inPointPosition = 0f;
        }

        if (null != aiPointList) {
            int size = aiPointList.size();
            for (int i = 0; i < size; i++) {
                // Filters in progress units against the window set by updateScrollRange, before
                // any pixel conversion.
                if (aiPointList.get(i) < startXRange || aiPointList.get(i) > endXRange) {
                    continue;
                }
                float absPosition = aiPointList.get(i) / scaleRuler;
                float positionX = absPosition + toScreenCenterX - centerPositionMs;
                // A second cut in pixels drops points right of center + inPoint / scaleRuler.
                if (positionX > toScreenCenterX + inPointPosition) {
                    continue;
                }
                if (i == choosePositionInRhy1) {
                    float circleY = bottom + selectedPointRadius;
                    canvas.drawCircle(positionX, circleY, selectedPointRadius, pointPaint);
                } else {
                    float circleY = bottom + pointRadius;
                    canvas.drawCircle(positionX, circleY, pointRadius, pointPaint);
                }
            }
        }

        if (null != selfPointList) {
            int size = selfPointList.size();
            for (int i = 0; i < size; i++) {
                if (selfPointList.get(i) < startXRange || selfPointList.get(i) > endXRange) {
                    continue;
                }
                float absPosition = selfPointList.get(i) / scaleRuler;
                float positionX = absPosition + toScreenCenterX - centerPositionMs;
                if (positionX > toScreenCenterX + inPointPosition) {
                    continue;
                }
                if (i == choosePositionInSelf) {
                    float circleY = bottom + selectedPointRadius;
                    canvas.drawCircle(positionX, circleY, selectedPointRadius, pointPaint);
                } else {
                    float circleY = bottom + pointRadius;
                    canvas.drawCircle(positionX, circleY, pointRadius, pointPaint);
                }
            }
        }
    }

    public final void drawSpectrum(Canvas canvas) {

        // Without a bean nothing is drawn; the buffer and cursors keep their previous values.
        if (null == musicBean) {
            return;
        }

        // Resetting both cursors makes each frame build its bars from scratch.
        lineIndex = 0;
        prevSpectrumIndex = 0;

        float inPointPosition = (float) musicBean.inPoint / scaleRuler;
        // trimOffset in pixels; drawWaveForm treats it as the pixel span covered by the whole
        // waveform array.
        float centerPositionMs = musicBean.trimOffset / scaleRuler;

        Float[] spectrum = musicBean.waveform;
        float toScreenCenterX = (getWidth() * 1.0f) / 2;

        // Four coordinates per line: x, top, x, bottom
        int estimateLineCount = (int) ((inPointPosition * 2 * 2) / (lineWidth + lineGap));
        // Example: 3000 px of inPoint with a 2dp + 2dp pitch of 6 px gives 500 bars, so 2000
        // floats.
        lines = new float[estimateLineCount];

        lineX = toScreenCenterX;
        endX = toScreenCenterX + inPointPosition;

        int height = getHeight() - bottomMargin - topMargin;
        // The loop ends because drawWaveForm advances lineX by the pitch whether or not it stores
        // a bar.
        while (lineX < endX) {
            drawWaveForm(canvas, spectrum, toScreenCenterX, centerPositionMs, height);
        }
        // All bars go out in one drawLines call with seekNormalPaint.
        canvas.drawLines(lines, seekNormalPaint);

    }

    /**
     * Bar width and gap are 2dp each, giving a bar pitch of 4dp.
     */
    public final int lineWidth = (int) DisplayUtils.dpToPx(getContext(), 2.0F);
    public final int lineGap = (int) DisplayUtils.dpToPx(getContext(), 2.0F);

    private void drawWaveForm(Canvas canvas, Float[] spectrum, float toScreenCenterX, float centerPositionMs, int height) {
        // Maps the bar's pixel position to a sample. Example: 1000 samples, trimOffset 100000,
        // duration 20000, scaleRuler 10: the first bar gives (0 + 2000) / 10000 * 1000 = sample
        // 200.
        int index = (int) (((lineX - toScreenCenterX + musicBean.duration / scaleRuler) / centerPositionMs) * spectrum.length);
        spectrumIndex = index;

        // Only samples in (0, 1] produce a bar; zero, negative or larger values leave a gap at
        // this step.
        if (spectrumIndex >= 0 && spectrumIndex < spectrum.length && musicBean.waveform[spectrumIndex] > 0 && musicBean.waveform[spectrumIndex] <= 1) {
            // The strict comparison keeps the four writes inside the buffer and drops bars once it
            // is nearly full.
            if (lineIndex + 4 < lines.length) {
                // Volume 200 keeps the peak, 100 halves it. For the first bar prevSpectrumIndex is
                // 0, so its peak covers samples 0 through its own index.
                lastAmplitude = sumAmplitude(prevSpectrumIndex, spectrumIndex, musicBean.waveform) * musicBean.volume / 200;
                float amplitude = lastAmplitude;
                if (amplitude > 0f) {
                    // Bar length scales with the available height; it is centered on height / 2,
                    // an integer division, and shifted down by topMargin.
                    float amp = (height - pointRadius) * lastAmplitude;
                    lines[lineIndex++] = lineX;
                    lines[lineIndex++] = height / 2 - amp / 2 + topMargin;
                    lines[lineIndex++] = lineX;
                    lines[lineIndex++] = height / 2 + amp / 2 + topMargin;
                }
            }
        }
        // Updated even when no bar was stored, so the next bar's peak starts from this index.
        prevSpectrumIndex = spectrumIndex;
        lineX += (lineWidth + lineGap);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                // A count of 1 only happens on ACTION_DOWN; ACTION_POINTER_DOWN always has at
                // least two pointers.
                if (event.getPointerCount() == 1) {
                    velocityTracker = VelocityTracker.obtain();
                    velocityX = 0;
                    // Aborting a fling also clears needCallEnd, so the interrupted fling never
                    // sends onSeekEnd.
                    if (!scroller.isFinished()) {
                        scroller.abortAnimation();
                        needCallEnd = false;
                    }
                    lastTouchX = event.getRawX();
                    touchDownX = event.getRawX();
                    if (null != seekListener) {
                        seekListener.onSeekStart();
                    }
                    // Returning true claims the gesture, so the later MOVE and UP events reach
                    // this view.
                    return true;
                } else if (event.getPointerCount() == 2) {
                    // Records the starting finger distance for the pinch ratio.
                    previousSpace = getPointerDistance(event);
                    String spaceMessage = "ACTION_POINTER_DOWN:spcae:" + previousSpace;
                    notifyZoomStart();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 1) {
                    rawX = event.getRawX();
                    // Moving the finger left gives a positive delta and increases scrollX.
                    int scrollDistanceX = (int) (lastTouchX - rawX);

                    // At a bound the view is pinned and returns early without updating lastTouchX,
                    // progress or velocity, so the next move measures from the same point.
                    if (getScrollX() + scrollDistanceX < minScrollX) {
                        scrollTo(minScrollX, 0);
                        return true;
                    }
                    if (getScrollX() + scrollDistanceX > maxScrollX) {
                        scrollTo((int) maxScrollX, 0);
                        return true;
                    }
                    scrollBy(scrollDistanceX, 0);
                    lastTouchX = rawX;
                    currentProgress = getScrollX() * scaleRuler;
                    if (null != seekListener) {
                        seekListener.onProgressChanged(currentProgress);
                    }
                    velocityTracker.addMovement(event);
                    // Units of 1000 give velocity in pixels per second, as the fling threshold
                    // below expects.
                    velocityTracker.computeCurrentVelocity(1000);

                    velocityX = velocityTracker.getXVelocity();
                } else if (event.getPointerCount() == 2) {
                    double space = getPointerDistance(event);
                    // updateScale re-scrolls using getScrollRange, which is computed fresh, before
                    // updateScrollRange refreshes maxScrollX.
                    updateScale(previousSpace, space);
                    previousSpace = space;
                    updateScrollRange();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                if (event.getPointerCount() == 1) {
                    currentProgress = getScrollX() * scaleRuler;
                    ViewConfiguration vc = ViewConfiguration.get(getContext());
                    // A release counts as a fling at one tenth of the system maximum fling
                    // velocity.
                    int maxVelocity = vc.getScaledMaximumFlingVelocity() / 10;

                    if (Math.abs(velocityX) >= maxVelocity) {
                        needCallEnd = true;
                        // Velocity is negated because a finger moving right must decrease scrollX;
                        // computeScroll then reports progress and the final onSeekEnd.
                        scroller.fling(getScrollX(), getScrollY(), -(int) velocityX, 0,
                                minScrollX,
                                (int) maxScrollX, 0, 0);

                    } else {
                        if (null != seekListener) {
                            seekListener.onSeekEnd(currentProgress);
                        }
                        // A slow release ends the seek at once and snaps to the pixel of the
                        // current progress.
                        scrollTo((int) (currentProgress / scaleRuler), 0);
                    }
                    int endX = scroller.getFinalX();
                    int endY = scroller.getFinalY();
                    if (velocityTracker != null) {
                        velocityTracker.recycle();
                        velocityTracker = null;
                    }
                    invalidate();
                } else if (event.getPointerCount() == 2) {
                    // When one of two fingers lifts, the other one's screen x is estimated from
                    // its view x plus the offset between rawX and x of the primary pointer, so the
                    // next one-finger move does not jump.
                    int keepIndex = event.getActionIndex() == 0 ? 1 : 0;
                    lastTouchX = event.getX(keepIndex) + event.getRawX() - event.getX();
                    updateScrollRange();
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                // Clearing needCallEnd stops computeScroll from sending onSeekEnd after a cancel.
                needCallEnd = false;
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Finger distance at the previous pinch step, floored by getPointerDistance.
     */
    public double previousSpace;

    public final double getPointerDistance(MotionEvent event) {
        float width = Math.abs(event.getX(0) - event.getX(1));
        float height = Math.abs(event.getY(0) - event.getY(1));
        Double space = Math.sqrt(width * width + height * height);
        // The 200 px floor damps pinches with fingers close together: 120 to 180 px gives 200 /
        // 200, so no scale change.
        if (space < 200) {
            space = 200d;
        }
        return space;
    }

    public final void notifyZoomStart() {
        if (null != seekListener) {
            seekListener.onZoomStart();
        }

    }

    public final void updateScale(double previousSpace, double newSpace) {
        String spaceMessage = "newSpace:" + newSpace + "===oldspace:" + previousSpace;

        // Scale follows old / new distance: spreading 200 to 400 halves scaleRuler (content twice
        // as wide), pinching 400 to 200 doubles it.
        scaleRuler = (float) (scaleRuler * (previousSpace / newSpace));
        String scaleMessage = "scaleRuler:" + scaleRuler;
        invalidate();
        // Re-scrolling to currentProgress / scaleRuler keeps the same progress under the center
        // bar, clamped to the new range.
        scrollToClamped((int) (currentProgress / scaleRuler), 0);

    }

    public final int getChildTotalWidth() {
        long trimLength = musicBean != null ? musicBean.inPoint : 0;
        int valueLength = (int) (trimLength / scaleRuler);
        int validLength = 0 + valueLength;
        // Adding the view width makes getScrollRange equal to the inPoint length in pixels.
        validLength += getWidth();
        return validLength;
    }

    public final void scrollToProgress(float progress) {
        currentProgress = progress;
        // Only the upper bound, maxScrollX, is checked here, so it depends on updateScrollRange
        // having run for the current bean and scale.
        int targetX = (int) (progress / scaleRuler);
        if (targetX > maxScrollX) {
            scrollTo((int) maxScrollX, 0);
        } else {
            scrollTo(targetX, 0);
        }
    }

    public final void updateMusicBean(MusicBean bean) {
        musicBean = bean;
        // The range is refreshed after the bean is stored, since it reads the new bean's inPoint
        // and duration.
        updateScrollRange();
        // totalValue becomes trimOffset in pixels, or 0 with no bean.
        totalValue = musicBean != null ? (musicBean.trimOffset / scaleRuler) : 0f;
    }

    public final void updateAiPointList(List<Float> list) {
        aiPointList = list;
        invalidate();
    }

    public final void scrollToClamped(int x, int y) {
        int targetScrollX;
        // Clamps to 0 through getScrollRange() and calls View's scrollTo directly.
        if (x < 0) {
            targetScrollX = 0;
        } else if (x > getScrollRange()) {
            targetScrollX = getScrollRange();
        } else {
            targetScrollX = x;
        }
        super.scrollTo(targetScrollX, y);
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawSpectrum(canvas);
        drawPoints(canvas);
        drawIndicator(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }


    public final void updateScrollRange() {
        // A null bean sets maxScrollX to 0 but leaves startXRange and endXRange at their previous
        // values.
        maxScrollX = musicBean != null ? musicBean.inPoint / scaleRuler : 0f;
        if (musicBean != null) {
            startXRange = (int) musicBean.duration;
            // The int casts truncate the window bounds toward zero.
            endXRange = (int) (musicBean.duration + musicBean.inPoint);
        }
    }

    public final void updateSelfPointList(List<Float> list) {
        // Unlike setSelfPointList, this also requests a redraw.
        selfPointList = list;
        invalidate();
    }

    public final List<Float> getSelfPointList() {
        return this.selfPointList;
    }

    public final void setSelfPointList(List<Float> selfPointList) {
        this.selfPointList = selfPointList;
    }

    public final int getRhythm() {
        return this.rhythm;
    }

    public final void setRhythm(int rhythm) {
        this.rhythm = rhythm;
    }

    public final SeekListener getSeekListener() {
        return this.seekListener;
    }

    public final void setSeekListener(SeekListener seekListener) {
        this.seekListener = seekListener;
    }

    public final float getCurrentProgress() {
        return this.currentProgress;
    }

    public final void setCurrentProgress(float currentProgress) {
        this.currentProgress = currentProgress;
    }

    public final float getScaleRuler() {
        return this.scaleRuler;
    }

    /**
     * Does not refresh maxScrollX, the marker window or the scroll position; updateScrollRange and
     * a scroll call are needed afterwards.
     */
    public final void setScaleRuler(float scaleRuler) {
        this.scaleRuler = scaleRuler;
    }

    public final List<Float> getAiPointList() {
        return this.aiPointList;
    }

    public final void setAiPointList(List<Float> aiPointList) {
        this.aiPointList = aiPointList;
    }

    public final int getChoosePositionInRhy1() {
        return this.choosePositionInRhy1;
    }

    public final void setChoosePositionInRhy1(int choosePositionInRhy1) {
        this.choosePositionInRhy1 = choosePositionInRhy1;
    }

    public final int getChoosePositionInSelf() {
        return this.choosePositionInSelf;
    }

    public final void setChoosePositionInSelf(int choosePositionInSelf) {
        this.choosePositionInSelf = choosePositionInSelf;
    }

    public final int getBottomMargin() {
        return this.bottomMargin;
    }

    public final void setBottomMargin(int bottomMargin) {
        this.bottomMargin = bottomMargin;
    }

    public final int getTopMargin() {
        return this.topMargin;
    }

    public final void setTopMargin(int topMargin) {
        this.topMargin = topMargin;
    }

    public final int getStartXRange() {
        return this.startXRange;
    }

    public final void setStartXRange(int startXRange) {
        this.startXRange = startXRange;
    }

    public final int getEndXRange() {
        return this.endXRange;
    }

    public final void setEndXRange(int endXRange) {
        this.endXRange = endXRange;
    }

    public final boolean getNeedCallEnd() {
        return this.needCallEnd;
    }

    public final void setNeedCallEnd(boolean needCallEnd) {
        this.needCallEnd = needCallEnd;
    }

    public final MusicBean getMusicBean() {
        return musicBean;
    }

    /**
     * Unlike updateMusicBean, this leaves maxScrollX, the marker window and totalValue unchanged.
     */
    public final void setMusicBean(MusicBean musicBean) {
        this.musicBean = musicBean;
    }

    public final float getTotalValue() {
        return totalValue;
    }

    public final void setTotalValue(float totalValue) {
        this.totalValue = totalValue;
    }

    public final float getStepValue() {
        return stepValue;
    }

    public final void setStepValue(float stepValue) {
        this.stepValue = stepValue;
    }

    public final int getStepLength() {
        return stepLength;
    }

    public final void setStepLength(int stepLength) {
        this.stepLength = stepLength;
    }

    /**
     * Adds duration back, the inverse of the offset subtracted in drawPoints and
     * updateChosenPoints; with no bean the value comes back unchanged.
     */
    public final float toAbsolutePosition(float relativePosition) {
        long basis = musicBean != null ? musicBean.duration : 0;
        return relativePosition + basis;
    }

}
