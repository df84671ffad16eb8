/*
 * Navigation entry view: inflates an icon, a title and a dot, then reads the title and its normal,
 * disabled and focused icons from XML attributes. updateState switches between the focused and
 * normal icons and shows or hides the dot. setEnable switches between the normal and disabled
 * icons. The two methods each set the icon alone, so whichever runs last decides what is shown.
 */
package com.velmetix.egm_editor.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velmetix.egm_editor.R;

/**
 * @description 编辑入口图标
 */
public class NavigationItemView extends ConstraintLayout {

    /**
     * Without attributes no icons or title are read, so the icons stay null until assigned.
     */
    public NavigationItemView(Context context) {
        super(context);
        initView(context);
    }

    public NavigationItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        // Must run after initView because it writes into titleView and iconView.
        parseAttributes(context, attrs);
    }

    public NavigationItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        parseAttributes(context, attrs);
    }

    public ImageView iconView;
    public TextView titleView;
    public View dotView;

    /**
     * Any of these is null when its attribute is absent, and setting a null drawable clears the
     * icon.
     */
    public Drawable disabledIcon, normalIcon, focusIcon;

    public void updateState(boolean show) {
        if (show) {//选中状态
            // Selected state shows the focused icon and the dot; this replaces the disabled icon
            // even if setEnable(false) ran earlier.
            iconView.setImageDrawable(focusIcon);
            dotView.setVisibility(VISIBLE);
        } else {
            iconView.setImageDrawable(normalIcon);
            dotView.setVisibility(GONE);
        }
    }

    public final void initView(Context context) {
        // Attaching to this lets findViewById find the inflated children on the next lines.
        LayoutInflater.from(context).inflate(R.layout.edit_layout_navigation_item, this, true);
        iconView = findViewById(R.id.imageView);
        titleView = findViewById(R.id.textView);
        dotView = findViewById(R.id.viewPoint);
    }

    public final void parseAttributes(Context context, AttributeSet attrs) {
        // The view is then left with an empty title and no icons.
        if (attrs == null) return;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NavigationItemView);
        String text = typedArray.getString(R.styleable.NavigationItemView_navi_text);
        normalIcon = typedArray.getDrawable(R.styleable.NavigationItemView_navi_drawable);
        disabledIcon = typedArray.getDrawable(R.styleable.NavigationItemView_navi_drawable_disable);
        focusIcon = typedArray.getDrawable(R.styleable.NavigationItemView_navi_drawable_focus);

        titleView.setText(text);
        iconView.setImageDrawable(normalIcon);
        // Recycled only after every value has been read, as TypedArray requires.
        typedArray.recycle();
    }

    public void setEnable(boolean enable) {
        // Updates the framework enabled flag as well as the icon.
        setEnabled(enable);
        if (enable) {
            iconView.setImageDrawable(normalIcon);
        } else {
            iconView.setImageDrawable(disabledIcon);
        }
    }
}
