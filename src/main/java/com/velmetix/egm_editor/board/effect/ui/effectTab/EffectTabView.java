/*
 * Serves as a header bar with a tab indicator, a store button and a finish area, and sends the two
 * taps to a single EffectTabListener. Taps that arrive before setTabListener is called are
 * ignored. setCompactLayout only tightens the indicator and hides the store; it never restores
 * either.
 */
package com.velmetix.egm_editor.board.effect.ui.effectTab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.velmetix.egm_base.widget.viewpager.RecyclerIndicatorView;
import com.velmetix.egm_editor.R;

import app.util.DensityUtils;

public class EffectTabView extends RelativeLayout {

    public RecyclerIndicatorView indicatorView;//tab
    public ImageView storeView;//商店
    public EffectTabListener listener;

    public EffectTabView(Context context) {
        super(context);
        initView(context);
    }

    public EffectTabView(Context context,  @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EffectTabView(Context context,  @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context){
        View view = LayoutInflater.from(context).inflate(R.layout.editorx_effect_tab_view_layout,this,true);
        indicatorView = view.findViewById(R.id.rlv_indicator);
        storeView = view.findViewById(R.id.iv_store);
        // The listener is read when the tap happens, so it can be set or replaced at any time
        // after inflation.
        storeView.setOnClickListener(v -> {
            if(listener!=null){
                listener.onStoreClick();
            }
        });

        RelativeLayout finishLayout = view.findViewById(R.id.layout_choose_finish);
        finishLayout.setOnClickListener(v -> {
            if(listener!=null){
                listener.onFinishClick();
            }
        });

        // Setting a click listener also makes the view clickable, so taps on empty areas are
        // consumed here.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                //空点击方法，防止穿透
            }
        });
    }

    public void setTabListener(EffectTabListener listener){
        this.listener = listener;
    }

    /**
     * Passing true changes nothing: it does not restore the padding or margin, and it does not
     * show the store again.
     */
    public void setCompactLayout(boolean isNormalUser) {
        //为false时去掉内边距，左边距设为16dp，并隐藏商店
        if (!isNormalUser) {
            // The cast fails with a ClassCastException if the indicator's layout params do not
            // extend MarginLayoutParams.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) indicatorView.getLayoutParams();
            indicatorView.setPadding(0, 0, 0, 0);
            params.leftMargin = DensityUtils.dpToPx(16);
            // The params are set again so that the new margin triggers a fresh layout.
            indicatorView.setLayoutParams(params);
            setStoreVisible(false);
        }
    }

    public void setStoreVisible(boolean isVisible){
        if(isVisible){
            storeView.setVisibility(View.VISIBLE);
        }else{
            // GONE frees the store's space in the layout, rather than leaving a blank area behind.
            storeView.setVisibility(View.GONE);
        }
    }

    public interface EffectTabListener{
        void onStoreClick();
        void onFinishClick();
    }
}
