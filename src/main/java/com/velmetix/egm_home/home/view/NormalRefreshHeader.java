/*
 * A pull-to-refresh header for the SmartRefreshLayout library that shows a loading animation and
 * keeps it centred as the header height changes. The constructors inflate the layout, and onFinish
 * returns the delay in milliseconds the layout waits before closing the header. On its first pass
 * onMeasure captures the vertical padding or fills in a default. After that, each pass adjusts the
 * padding from the height spec and from the tallest child recorded after the first measurement.
 */
package com.velmetix.egm_home.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.velmetix.egm_home.R;
import com.dordeno.mobile.component.imageview.DynamicLoadingImageView;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.util.SmartUtil;

public class NormalRefreshHeader extends SimpleComponent implements RefreshHeader{
    /**
     * Milliseconds returned from onFinish on every finish, whether it succeeded or not.
     */
    public int finishDuration = 500;
    public int headerPaddingTop = 20;
    public int headerPaddingBottom = 20;
    /**
     * Stays zero until a measurement finds a child taller than zero; while it is zero, onMeasure
     * repeats the padding setup.
     */
    public int maxChildHeight = 0;

    public NormalRefreshHeader(Context context) {
        this(context, null, 0);
    }

    public NormalRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initView(context);
    }

    public NormalRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    public final void initView(Context context) {
        // Inflates into this view, so the loaded children become this header's children and are
        // the ones onMeasure scans.
        View.inflate(context, R.layout.home_layout_refresh_header, this);

        DynamicLoadingImageView imageView = findViewById(R.id.progressView);
        imageView.setImage(R.drawable.base_loading);
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        return finishDuration;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Vertical padding left at zero on either side is replaced by 20dp, and clipping to
        // padding is turned off so children can draw into the padding.
        if (maxChildHeight == 0) {
            headerPaddingTop = getPaddingTop();
            headerPaddingBottom = getPaddingBottom();
            if (headerPaddingTop == 0 || headerPaddingBottom == 0) {
                int paddingLeft = getPaddingLeft();
                int paddingRight = getPaddingRight();
                if (headerPaddingTop == 0) {
                    headerPaddingTop = SmartUtil.dp2px(20.0F);
                }
                if (headerPaddingBottom == 0) {
                    headerPaddingBottom = SmartUtil.dp2px(20.0F);
                }
                setPadding(paddingLeft, headerPaddingTop, paddingRight, headerPaddingBottom);
            }
            setClipToPadding(false);
        }

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode == MeasureSpec.EXACTLY) {
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);
            if (heightSize < maxChildHeight){
                // The negative inset centres an oversized child: an exact height of 60px with a
                // 100px child gives -20px at the top and bottom.
                int inset = (heightSize - maxChildHeight)/2;
                setPadding(getPaddingLeft(), inset, getPaddingRight(), inset);
            }else{
                setPadding(getPaddingLeft(), 0, getPaddingRight(), 0);
            }
        } else {
            // Without an exact height, the captured or default padding is restored.
            setPadding(getPaddingLeft(), headerPaddingTop, getPaddingRight(), headerPaddingBottom);
        }
        super.onMeasure(widthMeasureSpec,heightMeasureSpec);

        // Recorded after super.onMeasure so the children have measured heights, which means the
        // first pass runs with maxChildHeight still 0 and uses zero padding in the exact case.
        if(maxChildHeight == 0) {
            for(int i = 0; i < getChildCount(); i++) {
                int childHeight = getChildAt(i).getMeasuredHeight();
                if (maxChildHeight < childHeight) {
                    maxChildHeight = childHeight;
                }
            }
        }

    }
}
