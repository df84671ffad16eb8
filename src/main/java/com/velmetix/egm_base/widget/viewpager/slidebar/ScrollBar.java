/*
 * Contract for a slide indicator view: it reacts to page scroll, sizes itself from the bar
 * dimensions and reports its placement.
 */
package com.velmetix.egm_base.widget.viewpager.slidebar;

import android.view.View;

public interface ScrollBar {

  View getSlideView();

  void onPageScrolled(int position, float offset, int offsetPixels);

  int computeSpacing(int scrollBarHeight);

  int computeWidth(int scrollBarWidth);

  Gravity getGravity();

  enum Gravity {
    //top
    TOP,
    TOP_FLOAT,
    //bottom
    BOTTOM,
    BOTTOM_FLOAT,
    //center
    CENTENT,
    CENTENT_BACKGROUND,
  }

}
