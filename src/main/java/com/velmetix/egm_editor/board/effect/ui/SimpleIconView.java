/*
 * Shows one image taken from the simple_drawable attribute, on a background that marks the tile as
 * chosen or unchosen. Every constructor inflates the layout and sets the image, then starts the
 * tile unchosen. Callers switch the state later through setChoose.
 */
package com.velmetix.egm_editor.board.effect.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.velmetix.egm_editor.R;

public class SimpleIconView extends RelativeLayout {

    public SimpleIconView(Context context) {
        super(context);
        initView(context,null);
    }

    public SimpleIconView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    public SimpleIconView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,attrs);
    }

    public final void initView(Context context, @Nullable AttributeSet attrs){
        View view = LayoutInflater.from(context).inflate(R.layout.edit_effect_subtitle_style_edit_tab_view,this,true);
        ImageView imageView = view.findViewById(R.id.image_view);
        // Without attributes the image view keeps whatever its layout defines. The view is not
        // stored in a field, so its image cannot be changed afterwards.
        if(attrs!=null){
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SimpleIconView);
            imageView.setImageDrawable(ta.getDrawable(R.styleable.SimpleIconView_simple_drawable));
            ta.recycle();
        }
        // Runs after super has read any XML background, so the unchosen background replaces it.
        setChoose(false);
    }

    public void setChoose(boolean isChoose){
        // Each call swaps in a whole background drawable chosen by the flag.
        setBackgroundResource(isChoose?R.drawable.edit_shape_bg_siv_choose:R.drawable.edit_shape_bg_siv_unchoose);
    }

}
