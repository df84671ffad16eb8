/*
 * Shows one export option as a label button with an optional VIP badge. Unlike the tiles that read
 * attributes first, this view inflates first, because readAttributes writes straight into the
 * inflated views. setChoose only swaps the button's background.
 */
package com.velmetix.egm_editor.export;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velmetix.egm_editor.R;

public class ExportSettingItemView extends ConstraintLayout {

    public ImageView vipIcon;
    public TextView resolutionButton;
    public String itemText;

    public ExportSettingItemView(Context context) {
        super(context);
        // Without attributes, itemText stays null and the badge keeps its layout visibility.
        initView(context);
    }

    public ExportSettingItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        // This must follow initView, because readAttributes uses resolutionButton and vipIcon,
        // which stay null until inflation.
        readAttributes(context, attrs);
    }

    public ExportSettingItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        readAttributes(context, attrs);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.edit_layout_export_setting_item, this, true);
        // The layout was attached to this view, so the lookups search this view's own children.
        resolutionButton = findViewById(R.id.btnResolution);
        vipIcon = findViewById(R.id.ivVip);
    }

    public final void readAttributes(Context context, @Nullable AttributeSet attrs) {
        if (attrs == null) {
            return;
        }

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ExportSettingItemView);
        itemText = ta.getString(R.styleable.ExportSettingItemView_item_text);
        // item_vip defaults to false, so the badge is hidden unless the XML turns it on. A missing
        // item_text makes itemText null, which leaves the label empty.
        boolean showVipIcon = ta.getBoolean(R.styleable.ExportSettingItemView_item_vip, false);
        setVipVisible(showVipIcon);
        resolutionButton.setText(itemText);
        ta.recycle();
    }

    // 显示或隐藏vip标志
    public void setVipVisible(boolean isShow){
        vipIcon.setVisibility(isShow? View.VISIBLE: View.GONE);
    }

    public void setChoose(boolean isChoose) {
        // Only the button's background changes. The badge and the text are left as they are.
        resolutionButton.setBackgroundResource(isChoose?R.drawable.edit_shape_export_setting_item_choose: R.drawable.edit_shape_export_setting_item_unchoose);
    }
}
