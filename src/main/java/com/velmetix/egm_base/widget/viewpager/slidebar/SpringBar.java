/*
 * Draws a two-circle "spring" indicator joined by a curved waist that stretches as the pager
 * scrolls. The host calls computeSpacing to set radii from the bar height and computeWidth to set
 * barLength. Each onPageScrolled call then moves and resizes both circles. onDraw rebuilds the
 * connecting path from their current positions. Circle is abstract, so the concrete circle objects
 * must be assigned before any of these calls.
 */
package com.velmetix.egm_base.widget.viewpager.slidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

public class SpringBar extends View implements ScrollBar {

  public Paint paint;
  public Path path;

  public Circle endCircle;
  public Circle startCircle;

  //spring start position
  public float springStart;

  //spring end position
  public float springEnd;

  //tension in spring
  public float tension;

  public float minRadius;

  public float minRatio; // minRadius / middle

  public float fullRadius;

  public float radiusDelta; // minRadius to fullRadius

  public float radiusRatio; // fullRadius / middle

  public int barLength;

  public float lastOffset;

  public SpringBar(Context context) {
    super(context);
  }

  /**
   * Start circle shrinks over the first half of the scroll and end circle grows over the second,
   * so at offset 0.25 the start radius is minRadius + radiusDelta * 0.5.
   */
  @Override public void onPageScrolled(int position, float offset, int offsetPixels) {

    this.lastOffset = offset;

    // Near either end, both circles snap to calcPosition(0) at full radius, so the two spring
    // curves never run there.
    if (offset < 0.02f || offset > 0.98f) {
      endCircle.setCenterOffset(calcPosition(0));
      startCircle.setCenterOffset(calcPosition(0));

      endCircle.setCurrentRadius(fullRadius);
      startCircle.setCurrentRadius(fullRadius);

      return;
    }

    if (offset < 0.5f) {
      endCircle.setCurrentRadius(minRadius);
    } else {
      endCircle.setCurrentRadius((offset - 0.5f) / 0.5f * radiusDelta + minRadius);
    }

    if (offset < 0.5f) {
      startCircle.setCurrentRadius(minRadius + radiusDelta * (1 - offset / 0.5f));
    } else {
      startCircle.setCurrentRadius(minRadius);
    }

    //end spring
    float fragment = offset > springStart ? (float) (
            (Math.atan((offset - springStart) / (1 - springStart) * tension * 2 - tension)
            + Math.atan(tension))
            / (2 * Math.atan(tension))) : 0;

    // fragment is an atan ease from 0 at springStart to 1 at offset 1. The end circle trails
    // calcPosition(offset) by up to one barLength.
    float endX = calcPosition(offset) - fragment * getScrollOffset(position);
    endCircle.setCenterOffset(endX);

    //start spring
    fragment = offset < springEnd ?
              (float) ((Math.atan(offset / springEnd * tension * 2 - tension) + Math.atan(tension))
              / (2 * Math.atan(tension))) : 1;

    // Here the ease runs from 0 at offset 0 to 1 at springEnd, then stays 1. The start circle
    // therefore catches up earlier than the end circle.
    float startProgress = calcPosition(offset) - fragment * getScrollOffset(position);
    startCircle.setCenterOffset(startProgress);
  }

  @Override public int computeSpacing(int scrollBarHeight) {
    // Integer division: a height of 15 gives radius 7, not 7.5.
    float radius = scrollBarHeight / 2;
    startCircle.setRadius(radius);
    endCircle.setRadius(radius);

    fullRadius = radius * radiusRatio;
    minRadius = radius * minRatio;
    radiusDelta = fullRadius - minRadius;

    return scrollBarHeight;
  }

  @Override public int computeWidth(int scrollBarWidth) {
    this.barLength = scrollBarWidth;

    // Re-lays out the resting position once barLength changes, but only when the last scroll left
    // the circles snapped.
    if (lastOffset < 0.02f || lastOffset > 0.98f) {
      onPageScrolled(0, 0, 0);
    }

    // The view spans twice the bar width so circles can move a full bar length.
    return scrollBarWidth * 2;
  }

  /**
   * Center of the SpringBar for the given offset.
   *
   * @return position
   */
  public final float calcPosition(float offset) {
    int length = this.barLength;
    // For length 100 this reduces to 100 + 100 * offset, so offset 0.5 gives 150. For odd lengths
    // the int length / 4 and float length / 4f differ, e.g. length 10 gives 10.5 + 10 * offset.
    float center = length * 2 - (length / 4) - length * (1 - offset) + length / 4f;
    return center;
  }

  public final float getScrollOffset(int position) {
    return barLength;
  }

  public final void updatePath() {

    // Points are offset perpendicular to the line between the centres, each by its own circle's
    // radius. Two quadratic curves through the midpoint form the pinched waist.
    double lineDegress = Math.atan(
        (endCircle.getY() - startCircle.getY()) / (endCircle.getX() - startCircle.getX()));
    float below1 = (float) (startCircle.getRadius() * Math.sin(lineDegress));
    float below2 = (float) (startCircle.getRadius() * Math.cos(lineDegress));

    float above1 = (float) (endCircle.getRadius() * Math.sin(lineDegress));
    float above2 = (float) (endCircle.getRadius() * Math.cos(lineDegress));

    this.path.reset();
    float leftBelowX = startCircle.getX() - below1;
    float leftBelowY = startCircle.getY() + below2;

    float rightBelowX = startCircle.getX() + below1;
    float rightBelowY = startCircle.getY() - below2;

    float leftAboveX = endCircle.getX() - above1;
    float leftAboveY = endCircle.getY() + above2;

    float rightAboveX = endCircle.getX() + above1;
    float rightAboveY = endCircle.getY() - above2;

    float controlX = (endCircle.getX() + startCircle.getX()) / 2;
    float controlY = (endCircle.getY() + startCircle.getY()) / 2;

    path.moveTo(leftBelowX, leftBelowY);
    path.quadTo(controlX, controlY, leftAboveX, leftAboveY);
    path.lineTo(rightAboveX, rightAboveY);
    path.quadTo(controlX, controlY, rightBelowX, rightBelowY);
    path.lineTo(leftBelowX, leftBelowY);
  }

  @Override public Gravity getGravity() {
    return Gravity.CENTENT_BACKGROUND;
  }

  @Override public void onDraw(Canvas canvas) {
    // The path must be rebuilt before drawing because the circles change only through
    // onPageScrolled.
    updatePath();

    canvas.drawColor(Color.TRANSPARENT);
    canvas.drawPath(path, paint);

    canvas.drawCircle(endCircle.getX(), endCircle.getY(), endCircle.getRadius(), paint);
    canvas.drawCircle(startCircle.getX(), startCircle.getY(), startCircle.getRadius(), paint);
    super.onDraw(canvas);
  }

  @Override public View getSlideView() {
    return this;
  }


  public abstract class Circle {
    public abstract float getX();

    public abstract float getY();

    public abstract void setCenterOffset(float offset);

    public abstract void setCurrentRadius(float radius);

    public abstract void setRadius(float v);

    public abstract float getRadius();
  }
}
