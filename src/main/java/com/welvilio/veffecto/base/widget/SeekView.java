/*
 * Draws a horizontal ruler of ticks that the user drags or flings sideways under a fixed center
 * marker, and turns the view's horizontal scroll offset into a progress value from 0 to
 * totalValue. One formula links offset and progress: progress = scrollX / (totalValue / stepValue
 * * stepLength) * totalValue. The touch handler, computeScroll and scrollToProgress all use it.
 * onTouchEvent moves the offset directly during a drag and hands fast releases to a Scroller,
 * whose animation computeScroll advances frame by frame. Listeners hear onSeekStart on touch-down,
 * onSeekChanged while the offset moves, and onSeekStop after a release or after a fling settles.
 */
package com.welvilio.veffecto.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.welvilio.veffecto.base.R;

import androidx.core.content.ContextCompat;

import androidx.core.view.ViewConfigurationCompat;

import app.common.core.helper.math.MathUtil;
import app.util2.ScreenUtils;

public final class SeekView
  extends View
{
  /**
   * Last computed progress. The touch and fling paths overwrite it from the scroll offset, while
   * setCurrentProgress only stores it without scrolling.
   */
  public float currentProgress;
  public Paint indicatorLinePaint;
  public final Rect indicatorLineRect = new Rect();
  public Paint indicatorPaint;
  public final RectF indicatorRect = new RectF();
  public Paint indicatorTextPaint;
  /**
   * Decimal places passed to MathUtil.DecimalFormatter.format for progress and tick labels; with
   * 0, tick labels are drawn as truncated integers instead.
   */
  public int maxDot;
  /**
   * Largest scroll offset, one stepLength per step: totalValue 50, stepValue 1 and stepLength 24
   * px give 1200. Drags are clamped to it and flings are bounded by it.
   */
  public float maxScrollX;
  /**
   * Lower scroll bound for drags and flings; no method here assigns it, so it stays at its default
   * of 0.
   */
  public int minScrollX;
  /**
   * Set when a fling starts so that computeScroll reports onSeekStop after the Scroller finishes.
   * It is cleared by that report, by a touch-down that aborts the fling, and by cancel.
   */
  public boolean needCallEnd;
  public float moveX;
  public float downX;
  /**
   * Raw screen x of the last move that was applied; each move scrolls by the difference from it.
   */
  public float lastX;
  /**
   * Horizontal velocity in pixels per second from the latest applied move; the up handler reads it
   * to choose between a fling and a snap.
   */
  public float velocityX;
  /**
   * Obtained on each touch-down and recycled on up or cancel, so it only serves within one
   * gesture.
   */
  public VelocityTracker velocityTracker;
  public Scroller scroller = new Scroller(getContext());
  public SeekListener seekListener;
  public Paint seekMainPaint;
  public Paint seekNormalPaint;
  /**
   * Text drawn inside the indicator box. It is not derived from currentProgress; it changes only
   * through updateProgressText or setShowProgressText.
   */
  public String progressText = "";
  /**
   * Value per tick: a total of 50 with step 1 gives 51 ticks.
   */
  public float stepValue = 1.0F;
  /**
   * Pixel distance between adjacent ticks.
   */
  public int stepLength = ScreenUtils.dpToPxInt(8);
  public final Rect tickRect = new Rect();
  public Paint tvSeekPaint;
  public float totalValue = 50.0F;
  
  public SeekView(Context context)
  {
    super(context);
    ViewConfigurationCompat.getScaledPagingTouchSlop(ViewConfiguration.get(getContext()));
    // Each constructor builds the same paints: dimmed and main tick colors, a 10dp label paint,
    // the indicator fill with its 12dp text, and the center line.
    seekNormalPaint = new Paint();
    seekNormalPaint.setColor(ContextCompat.getColor(getContext(), R.color.res_day_night_status_choice_p60));
    seekNormalPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    seekNormalPaint.setStrokeWidth(1.0F);
    seekNormalPaint.setAntiAlias(true);
    seekMainPaint = new Paint();
    seekMainPaint.setColor(ContextCompat.getColor(getContext(), R.color.res_day_night_status_choice));
    seekMainPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    seekMainPaint.setStrokeWidth(1.0F);
    seekMainPaint.setAntiAlias(true);
    tvSeekPaint = new Paint();
    tvSeekPaint.setColor(ContextCompat.getColor(getContext(), R.color.res_day_night_text_description));
    tvSeekPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    tvSeekPaint.setStrokeWidth(1.0F);
    tvSeekPaint.setTextSize(ScreenUtils.dpToPixels(10.0F));
    tvSeekPaint.setAntiAlias(true);
    indicatorPaint = new Paint();
    indicatorPaint.setColor(ContextCompat.getColor(getContext(), R.color.res_day_night_status_choice));
    indicatorPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    indicatorPaint.setStrokeWidth(1.0F);
    indicatorPaint.setAntiAlias(true);
    indicatorTextPaint = new Paint();
    indicatorTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.res_day_night_text_button_4));
    indicatorTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    indicatorTextPaint.setStrokeWidth(1.0F);
    indicatorTextPaint.setTextSize(ScreenUtils.dpToPixels(12.0F));
    indicatorTextPaint.setAntiAlias(true);
    indicatorLinePaint = new Paint();
    indicatorLinePaint.setColor(ContextCompat.getColor(getContext(), R.color.color_007AFF));
    indicatorLinePaint.setStyle(Paint.Style.FILL_AND_STROKE);
    indicatorLinePaint.setStrokeWidth(1.0F);
    indicatorLinePaint.setAntiAlias(true);
    // Derived from the defaults so scrolling is bounded before any setter runs: 50 / 1 *
    // stepLength.
    maxScrollX = (totalValue / stepValue * stepLength);
  }
  
  public SeekView(Context context, AttributeSet attributes)
  {
    // Same setup as the single-argument constructor, with the attributes passed to View.
    super(context, attributes);
    ViewConfigurationCompat.getScaledPagingTouchSlop(ViewConfiguration.get(getContext()));
    seekNormalPaint = new Paint();
    seekNormalPaint.setColor(ContextCompat.getColor(getContext(), R.color.res_day_night_status_choice_p60));
    seekNormalPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    seekNormalPaint.setStrokeWidth(1.0F);
    seekNormalPaint.setAntiAlias(true);
    seekMainPaint = new Paint();
    seekMainPaint.setColor(ContextCompat.getColor(getContext(), R.color.res_day_night_status_choice));
    seekMainPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    seekMainPaint.setStrokeWidth(1.0F);
    seekMainPaint.setAntiAlias(true);
    tvSeekPaint = new Paint();
    tvSeekPaint.setColor(ContextCompat.getColor(getContext(), R.color.res_day_night_text_description));
    tvSeekPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    tvSeekPaint.setStrokeWidth(1.0F);
    tvSeekPaint.setTextSize(ScreenUtils.dpToPixels(10.0F));
    tvSeekPaint.setAntiAlias(true);
    indicatorPaint = new Paint();
    indicatorPaint.setColor(ContextCompat.getColor(getContext(), R.color.res_day_night_status_choice));
    indicatorPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    indicatorPaint.setStrokeWidth(1.0F);
    indicatorPaint.setAntiAlias(true);
    indicatorTextPaint = new Paint();
    indicatorTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.res_day_night_text_button_4));
    indicatorTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    indicatorTextPaint.setStrokeWidth(1.0F);
    indicatorTextPaint.setTextSize(ScreenUtils.dpToPixels(12.0F));
    indicatorTextPaint.setAntiAlias(true);
    indicatorLinePaint = new Paint();
    indicatorLinePaint.setColor(ContextCompat.getColor(getContext(), R.color.color_007AFF));
    indicatorLinePaint.setStyle(Paint.Style.FILL_AND_STROKE);
    indicatorLinePaint.setStrokeWidth(1.0F);
    indicatorLinePaint.setAntiAlias(true);
    maxScrollX = (totalValue / stepValue * stepLength);
  }
  
  public SeekView(Context context, AttributeSet attributes, int defStyleAttr)
  {
    // Same setup as the single-argument constructor, with the attributes and style passed to View.
    super(context, attributes, defStyleAttr);
    ViewConfigurationCompat.getScaledPagingTouchSlop(ViewConfiguration.get(getContext()));
    seekNormalPaint = new Paint();
    seekNormalPaint.setColor(ContextCompat.getColor(getContext(), R.color.res_day_night_status_choice_p60));
    seekNormalPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    seekNormalPaint.setStrokeWidth(1.0F);
    seekNormalPaint.setAntiAlias(true);
    seekMainPaint = new Paint();
    seekMainPaint.setColor(ContextCompat.getColor(getContext(), R.color.res_day_night_status_choice));
    seekMainPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    seekMainPaint.setStrokeWidth(1.0F);
    seekMainPaint.setAntiAlias(true);
    tvSeekPaint = new Paint();
    tvSeekPaint.setColor(ContextCompat.getColor(getContext(), R.color.res_day_night_text_description));
    tvSeekPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    tvSeekPaint.setStrokeWidth(1.0F);
    tvSeekPaint.setTextSize(ScreenUtils.dpToPixels(10.0F));
    tvSeekPaint.setAntiAlias(true);
    indicatorPaint = new Paint();
    indicatorPaint.setColor(ContextCompat.getColor(getContext(), R.color.res_day_night_status_choice));
    indicatorPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    indicatorPaint.setStrokeWidth(1.0F);
    indicatorPaint.setAntiAlias(true);
    indicatorTextPaint = new Paint();
    indicatorTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.res_day_night_text_button_4));
    indicatorTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    indicatorTextPaint.setStrokeWidth(1.0F);
    indicatorTextPaint.setTextSize(ScreenUtils.dpToPixels(12.0F));
    indicatorTextPaint.setAntiAlias(true);
    indicatorLinePaint = new Paint();
    indicatorLinePaint.setColor(ContextCompat.getColor(getContext(), R.color.color_007AFF));
    indicatorLinePaint.setStyle(Paint.Style.FILL_AND_STROKE);
    indicatorLinePaint.setStrokeWidth(1.0F);
    indicatorLinePaint.setAntiAlias(true);
    maxScrollX = (totalValue / stepValue * stepLength);
  }
  
  public final void drawIndicator(Canvas canvas)
  {
    // tickTop matches drawTicks, so the center line straddles the tick row: 32dp plus or minus 8dp
    // spans 24dp to 40dp, which covers the 8dp ticks.
    int tickTop = ScreenUtils.dpToPxInt(32);
    // Canvas content is shifted by scrollX during drawing, so adding scrollX keeps the box and
    // line at the visible center. Width 1080 with scrollX 600 gives 1140, which appears at screen
    // x 540.
    int centerX = (int)((getWidth() * 1.0F) / 2 + getScrollX());
    // The box is 44dp wide and 18dp tall, sits at the top and has 4dp corners.
    indicatorRect.left = (centerX - ScreenUtils.dpToPxInt(22));
    indicatorRect.right = (ScreenUtils.dpToPxInt(22) + centerX);
    indicatorRect.top = 0;
    indicatorRect.bottom = (ScreenUtils.dpToPxInt(18) + 0);
    canvas.drawRoundRect(indicatorRect, ScreenUtils.dpToPixels(4.0F), ScreenUtils.dpToPixels(4.0F), indicatorPaint);
    float textX = indicatorTextPaint.measureText(progressText);
    textX = indicatorRect.centerX() - textX / 2;
    float boxBottom = indicatorRect.bottom;
    // The baseline sits a quarter of the box height above its bottom, 4.5dp up for the 18dp box.
    float baselineLift = indicatorRect.height() / 4.0F;
    canvas.drawText(progressText, textX, boxBottom - baselineLift, indicatorTextPaint);
    indicatorLineRect.left = (centerX - ScreenUtils.dpToPxInt(1));
    indicatorLineRect.right = (centerX + ScreenUtils.dpToPxInt(1));
    indicatorLineRect.top = (tickTop - ScreenUtils.dpToPxInt(8));
    indicatorLineRect.bottom = (tickTop + ScreenUtils.dpToPxInt(8));
    canvas.drawRect(indicatorLineRect, indicatorLinePaint);
  }
  
  public final void drawTicks(Canvas canvas)
  {
    int tickTop = ScreenUtils.dpToPxInt(32);
    // Tick 0 starts at the horizontal center, so at scrollX 0 the value 0 sits under the
    // indicator; tick i is drawn at startX + i * stepLength.
    int startX = (int)((getWidth() * 1.0F) / 2);
    // The count truncates: total 50 with step 3 gives 16 steps and 17 ticks, the last at value 48.
    int stepCount = (int)(totalValue / stepValue);
    int tick = 0;
    while (tick < stepCount + 1)
    {
      int tickX = startX + stepLength * tick;
      // f halves the measured label width, so each label is centered on its tick's left edge, with
      // its baseline 12dp below the tick.
      float f = 2;
      // Every tenth tick is a major tick with a label below it
      if (tick % 10 == 0)
      {
        tickRect.left = tickX;
        tickRect.right = (ScreenUtils.dpToPxInt(1) + tickX);
        tickRect.top = tickTop;
        tickRect.bottom = (ScreenUtils.dpToPxInt(8) + tickTop);
        canvas.drawRect(tickRect, seekMainPaint);
        String label;
        float labelX;
        if (maxDot == 0)
        {
          // With maxDot 0 the label is the product stepValue * tick truncated to an integer.
          label = "" + (int)(stepValue * tick);
          labelX = tvSeekPaint.measureText(label);
          labelX = tickRect.left - labelX / f;
          int tickBottom = tickRect.bottom;
          float labelGap = ScreenUtils.dpToPxInt(12);
          canvas.drawText(label, labelX, labelGap + tickBottom, tvSeekPaint);
        }
        else
        {
          // With maxDot above 0, the label comes from formatting tick * stepValue to maxDot
          // places.
          label = "" + MathUtil.DecimalFormatter.format(tick * stepValue, maxDot);
          labelX = tvSeekPaint.measureText(label);
          labelX = tickRect.left - labelX / f;
          int tickBottom = tickRect.bottom;
          float labelGap = ScreenUtils.dpToPxInt(12);
          canvas.drawText(label, labelX, labelGap + tickBottom, tvSeekPaint);
        }
      }
      else
      {
        // Minor ticks have the same 1dp by 8dp geometry but use the dimmed paint and carry no
        // label.
        tickRect.left = tickX;
        tickRect.right = (ScreenUtils.dpToPxInt(1) + tickX);
        tickRect.top = tickTop;
        tickRect.bottom = (ScreenUtils.dpToPxInt(8) + tickTop);
        canvas.drawRect(tickRect, seekNormalPaint);
      }
      tick += 1;
    }
  }
  
  public final void scrollToProgress(float progress)
  {
    // Stores the progress and scrolls to progress / stepValue * stepLength pixels, truncated:
    // progress 25.5, step 1 and stepLength 24 give 612. The offset is not clamped and no listener
    // is called.
    currentProgress = progress;
    scrollTo((int)(progress / totalValue * ((1.0F * totalValue) / stepValue * stepLength)), 0);
  }
  
  public void computeScroll()
  {
    // While the fling animation runs, each call moves to the Scroller's current position, reports
    // the new progress and invalidates, so another frame, and another call, follows.
    if (scroller.computeScrollOffset())
    {
      int currX = scroller.getCurrX();
      scrollTo(currX, scroller.getCurrY());
      float scrollX = getScrollX();
      // Map the scroll offset back to a progress value, rounded to maxDot decimals
      currentProgress = (scrollX / (1.0F * totalValue / stepValue * stepLength) * totalValue);
      currentProgress = MathUtil.DecimalFormatter.format(currentProgress, maxDot);
      if (seekListener != null)
      {
        seekListener.onSeekChanged(currentProgress);
      }
      invalidate();
    }
    else if (needCallEnd)
    {
      // On the first call after a fling ends, the final progress is reported and needCallEnd is
      // cleared so the report happens only once. The offset is then snapped to the exact pixel of
      // that formatted progress.
      float scrollX = getScrollX();
      currentProgress = (scrollX / (1.0F * totalValue / stepValue * stepLength) * totalValue);
      currentProgress = MathUtil.DecimalFormatter.format(currentProgress, maxDot);
      if (seekListener != null)
      {
        seekListener.onSeekStop(currentProgress);
      }
      needCallEnd = false;
      scrollTo((int)(currentProgress / totalValue * ((1.0F * totalValue) / stepValue * stepLength)), 0);
    }
  }
  
  public final void updateProgressText(String text)
  {
    // Unlike setShowProgressText, this also requests a redraw so the box shows the new text.
    progressText = text;
    invalidate();
  }
  
  public final void setTotalAndStep(float totalValue, float stepValue)
  {
    // Neither the scroll offset nor currentProgress is adjusted here and no redraw is requested,
    // so the same scrollX maps to a different progress afterwards.
    this.totalValue = totalValue;
    this.stepValue = stepValue;
    // This method, setTotalValue, setStepValue and setStepLength each recompute maxScrollX.
    maxScrollX = (totalValue / stepValue * stepLength);
  }
  
  public final float getCurrentProgress()
  {
    return currentProgress;
  }
  
  public final int getMaxDot()
  {
    return maxDot;
  }
  
  public final boolean getNeedCallEnd()
  {
    return needCallEnd;
  }
  
  public final SeekListener getSeekListener()
  {
    return seekListener;
  }
  
  public final String getShowProgressText()
  {
    return progressText;
  }
  
  public final int getStepLength()
  {
    return stepLength;
  }
  
  public final float getStepValue()
  {
    return stepValue;
  }
  
  public final float getTotalValue()
  {
    return totalValue;
  }
  
  public void onDraw(Canvas canvas)
  {
    super.onDraw(canvas);
    // Ticks are drawn first so that the indicator box and line paint over them.
    drawTicks(canvas);
    drawIndicator(canvas);
  }
  
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }
  
  public boolean onTouchEvent(MotionEvent event)
  {
    switch (event.getAction())
    {
    // The finger delta is applied as a scroll, so dragging
    // left moves toward higher values.
    case MotionEvent.ACTION_MOVE: 
    {
      moveX = event.getRawX();
      // Example: lastX 500 and rawX 470 give deltaX 30, a scroll of 30 px toward higher values.
      int deltaX = (int)(lastX - moveX);
      // A move that would pass either bound pins the offset at that bound and returns early.
      // lastX, progress and velocity stay unchanged, so the next delta is measured from the last
      // unclamped position.
      if (getScrollX() + deltaX < minScrollX)
      {
        scrollTo(minScrollX, 0);
        return true;
      }
      if (getScrollX() + deltaX > maxScrollX)
      {
        scrollTo((int)maxScrollX, 0);
        return true;
      }
      scrollBy(deltaX, 0);
      lastX = moveX;
      float scrollX = getScrollX();
      currentProgress = (scrollX / (1.0F * totalValue / stepValue * stepLength) * totalValue);
      currentProgress = MathUtil.DecimalFormatter.format(currentProgress, maxDot);
      if (seekListener != null)
      {
        seekListener.onSeekChanged(currentProgress);
      }
      velocityTracker.addMovement(event);
      // Units of 1000 give pixels per second; only movements recorded here feed the tracker.
      velocityTracker.computeCurrentVelocity(1000);
      velocityX = velocityTracker.getXVelocity();
      break;
    }
    case MotionEvent.ACTION_UP: 
    {
      float scrollX = getScrollX();
      currentProgress = (scrollX / (1.0F * totalValue / stepValue * stepLength) * totalValue);
      currentProgress = MathUtil.DecimalFormatter.format(currentProgress, maxDot);
      ViewConfiguration configuration = ViewConfiguration.get(getContext());
      // The threshold is a tenth of the platform's maximum fling velocity; slower releases snap
      // instead of flinging.
      int minFlingVelocity = configuration.getScaledMaximumFlingVelocity() / 10;
      if (Math.abs(velocityX) >= minFlingVelocity)
      {
        needCallEnd = true;
        // Velocity is negated because a leftward swipe has negative velocity but must increase
        // scrollX.
        scroller.fling(getScrollX(), getScrollY(), -(int)velocityX, 0, minScrollX, (int)maxScrollX, 0, 0);
      }
      else
      {
        if (seekListener != null)
        {
          seekListener.onSeekStop(currentProgress);
        }
        // Snaps to the pixel offset of the formatted progress, with the same formula as
        // scrollToProgress.
        scrollTo((int)(currentProgress / totalValue * ((1.0F * totalValue) / stepValue * stepLength)), 0);
      }
      velocityTracker.recycle();
      scroller.getFinalX();
      scroller.getFinalY();
      invalidate();
      break;
    }
    case MotionEvent.ACTION_DOWN: 
    {
      // A running fling is stopped and its pending onSeekStop dropped; the new gesture reports its
      // own stop.
      velocityTracker = VelocityTracker.obtain();
      velocityX = 0;
      if (!scroller.isFinished()) {
        scroller.abortAnimation();
        needCallEnd = false;
      }
      downX = event.getRawX();
      lastX = downX;
      if (seekListener != null)
      {
        seekListener.onSeekStart();
      }
      // Returning true claims the gesture, so the later move and up events reach this view.
      return true;
    }
    case MotionEvent.ACTION_CANCEL: 
      // Cancel ends the gesture without any onSeekStop, then falls through to the superclass like
      // the move and up cases.
      velocityTracker.recycle();
      needCallEnd = false;
      break;
    }
    return super.onTouchEvent(event);
  }
  
  public final void setCurrentProgress(float progress)
  {
    // Only stores the value; unlike scrollToProgress, the offset and indicator do not move.
    currentProgress = progress;
  }
  
  public final void setMaxDot(int maxDot)
  {
    // No redraw is requested; the new value applies from the next progress computation or draw.
    this.maxDot = maxDot;
  }
  
  public final void setNeedCallEnd(boolean needCallEnd)
  {
    this.needCallEnd = needCallEnd;
  }
  
  public final void setSeekListener(SeekListener listener)
  {
    seekListener = listener;
  }
  
  public final void setShowProgressText(String text)
  {
    // Stores the text without invalidating; updateProgressText also redraws.
    progressText = text;
  }
  
  public final void setStepLength(int stepLength)
  {
    // The current offset is not rescaled, so the same scrollX now maps to a different progress.
    this.stepLength = stepLength;
    maxScrollX = (totalValue / stepValue * stepLength);
  }
  
  public final void setStepValue(float stepValue)
  {
    // A stepValue of 0 makes the float division, and so maxScrollX, infinite.
    this.stepValue = stepValue;
    maxScrollX = (totalValue / stepValue * stepLength);
  }
  
  public final void setTotalValue(float totalValue)
  {
    this.totalValue = totalValue;
    maxScrollX = (totalValue / stepValue * stepLength);
  }
  
  public static abstract interface SeekListener
  {
    /**
     * Receives each recomputed progress during a drag and on every fling frame.
     */
    public abstract void onSeekChanged(float progress);

    /**
     * Called on each touch-down, before the offset changes.
     */
    public abstract void onSeekStart();
    
    /**
     * Called on a slow release, or on the first computeScroll after a fling stops. A cancelled
     * gesture or an aborted fling gets no call.
     */
    public abstract void onSeekStop(float progress);
  }
}
