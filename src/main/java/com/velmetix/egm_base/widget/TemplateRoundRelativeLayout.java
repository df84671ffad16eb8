/*
 * Clips a RelativeLayout and its children to a rounded rectangle through the view outline rather
 * than through drawing. Each constructor installs a RoundOutlineProvider built from the radius
 * field and turns on clipping to the outline. setRadius installs a fresh provider holding the
 * given value.
 */
package com.velmetix.egm_base.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

import app.util.DensityUtils;

public class TemplateRoundRelativeLayout extends RelativeLayout {

    public int radius = 8;

    public TemplateRoundRelativeLayout(Context context) {
        super(context);
        applyOutline();
    }

    public final void applyOutline() {
        setOutlineProvider(new RoundOutlineProvider(radius));
        setClipToOutline(true);
    }

    public void setRadius(int radius) {
        setOutlineProvider(new RoundOutlineProvider(radius));
        setClipToOutline(true);
    }

    public TemplateRoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyOutline();
    }

    public TemplateRoundRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyOutline();
    }

    public static class RoundOutlineProvider extends ViewOutlineProvider {

        public int radius = 8;

        public RoundOutlineProvider(int radius) {
            this.radius = radius;
        }

        @Override
        public void getOutline(View view, Outline outline) {
            // The stored value goes through DensityUtils.dpToPx at each query, and the rect spans
            // the view's current width and height, so the outline follows resizes.
            int radius = DensityUtils.dpToPx(this.radius);
            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
        }
    }
}
