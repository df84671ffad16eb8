/*
 * Builds a fixed 64×48 dp tile whose top area shows either an icon or a short text, with a caption
 * below it and a small VIP badge. Each constructor reads the XML attributes into fields before
 * inflating, because initView applies those fields to the new views. topType decides which top
 * child is visible and which one receives the selection state: 1 means text, and any other value
 * means icon. updateTopView re-applies the stored fields, so it can overwrite values set directly
 * on the views.
 */
package com.velmetix.egm_editor.board.effect.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velmetix.egm_editor.R;

import app.util.DensityUtils;

public class SimpleIconTextView extends ConstraintLayout {

    public ImageView topImageView;//上部图标
    public TextView topTextView;
    public TextView bottomTextView;//下部文字
    public ImageView vipIcon;//小尊享图标

    //上部ImageView的图片
    public Drawable topDrawable;
    //上部TextView的颜色
    public ColorStateList topTextColor;
    //上部Top类型
    public int topType;
    //上部文字
    public String topText;
    //下部文字
    public String bottomText;

    public SimpleIconTextView(Context context) {
        super(context);
        // With no attributes, every field keeps its default. The tile therefore starts in icon
        // mode with no drawable and an empty caption, and the caption is sized at 10.
        readAttributes(context, null);
        initView(context);
    }

    public SimpleIconTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        initView(context);
    }

    public SimpleIconTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initView(context);
    }

    public final void initView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.edit_effect_icon_text_view, this, true);
        topImageView = rootView.findViewById(R.id.top_img_view);
        vipIcon = rootView.findViewById(R.id.iv_vip);
        topTextView = rootView.findViewById(R.id.top_text_view);
        bottomTextView = rootView.findViewById(R.id.bottom_text_view);
        //初始化一些参数
        topImageView.setImageDrawable(topDrawable);
        // The caption must be set before adjustBottomTextSize, because that method measures the
        // text currently in the view.
        bottomTextView.setText(bottomText);
        //处理topText
        updateTopView();
        //处理Bottom的文字长短不同时，对应的字体大小也不同
        adjustBottomTextSize();
    }

    /**
     * Attributes missing from the XML leave the drawable, color and strings null and topType at 0.
     */
    public final void readAttributes(Context context, @Nullable AttributeSet attrs) {
        if(attrs ==null) {
            return;
        }
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SimpleIconTextView);
        topDrawable = ta.getDrawable(R.styleable.SimpleIconTextView_sitv_top_drawable);
        topTextColor = ta.getColorStateList(R.styleable.SimpleIconTextView_sitv_top_text_color);
        topType = ta.getInteger(R.styleable.SimpleIconTextView_sitv_top_type, 0);
        topText = ta.getString(R.styleable.SimpleIconTextView_sitv_top_text);
        bottomText = ta.getString(R.styleable.SimpleIconTextView_sitv_bottom_text);
        // Releases the TypedArray once all values have been copied out. The values cannot be read
        // after recycling.
        ta.recycle();
    }


    /**
     * A null topTextColor leaves the layout's own text color in place.
     */
    public void updateTopView(){
        if(1==topType){ //Top显示为文字
            topTextView.setVisibility(VISIBLE);
            topImageView.setVisibility(GONE);
            if(topTextColor!=null){
                topTextView.setTextColor(topTextColor);
            }
            topTextView.setText(topText);
        }else{
            //默认或为0都是图标的样式
            topTextView.setVisibility(View.GONE);
            topImageView.setVisibility(View.VISIBLE);
            topImageView.setImageDrawable(topDrawable);
        }
    }

    public final void adjustBottomTextSize() {
        // Measures the caption as a single line at its current text size and paint.
        float bottomTextViewWidth = bottomTextView.getPaint().measureText(bottomTextView.getText().toString());

        // Example: with dpToPx(56) returning 112, a caption that measures 130 px drops to 8 sp,
        // while one that measures 90 px uses 10 sp. setBottomText does not run this check again.
        if (bottomTextViewWidth > DensityUtils.dpToPx(56)) {
            bottomTextView.setTextSize(8);
        } else {
            bottomTextView.setTextSize(10);
        }
    }

    public boolean getTopImgIsSelected() {
        // Returns false before the views exist, as well as when the image is not selected.
        return topImageView != null && topImageView.isSelected();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The children are still measured by super, but the tile's own size is then fixed
        // regardless of the parent's constraints.
        setMeasuredDimension(DensityUtils.dpToPx(64), DensityUtils.dpToPx(48));
    }

    public void setBottomText(int id) {
        if (bottomTextView != null) {
            bottomTextView.setText(id);
        }
    }

    public void setBottomTextColor(int color) {
        if (bottomTextView != null) {
            bottomTextView.setTextColor(color);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Only the image and the caption follow the enabled state. The top text and the badge do
        // not.
        topImageView.setEnabled(enabled);
        bottomTextView.setEnabled(enabled);
    }

    public void setImageViewRes(int drawable) {
        topImageView.setImageResource(drawable);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Selection goes only to the top child that matches topType. Changing the type later does
        // not move an earlier selected state to the other child.
        if(1==topType){
            topTextView.setSelected(selected);
        }else{
            topImageView.setSelected(selected);
        }

    }

    public void setTopImage(int id) {
        if (topImageView != null) {
            // topDrawable is left unchanged, so a later updateTopView in icon mode puts the
            // attribute drawable back. setImageViewRes is overwritten the same way.
            topImageView.setImageResource(id);
        }
    }
    //更改Top类型
    public void setTopType(int type){
        // The field changes first, so that updateTopView reads the new type.
        this.topType = type;
        //更改完Top类型后需要更新显示
        updateTopView();
    }
    //vip标识显示，status为2时隐藏，否则显示
    public void setVipShow(int status) {
        vipIcon.setVisibility(status == 2?GONE:VISIBLE);
    }

    public void setTopText(String text) {
        if (topTextView != null) {
            // The topText field is left unchanged, so a later setTopType or updateTopView restores
            // the attribute text.
            topTextView.setText(text);
        }
    }

    public void setTopTextColor(int color) {
        if (topTextView != null) {
            topTextView.setTextColor(color);
        }
    }

}
