/*
 * Image view subclass adding no behaviour of its own; its three constructors pass their arguments
 * unchanged to ImageViewEx.
 */
package com.dordeno.mobile.component.imageview;

import android.content.Context;
import android.util.AttributeSet;

public class XYImageView extends ImageViewEx {

    public XYImageView(Context context) {
        super(context);
    }

    /**
     * Android calls this form when inflating the view from layout XML.
     */
    public XYImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XYImageView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
    }

}
