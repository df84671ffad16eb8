/*
 * Frame container that inflates the res_pro2 layout into itself. The one- and two-argument
 * constructors delegate to the three-argument one, which runs init once and sets no background.
 */
package com.dordeno.jallarix.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.welvilio.veffecto.lib.res.R;

public class ProView2 extends FrameLayout {
    public ProView2(Context context) {
        this(context, null);
    }

    public ProView2(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ProView2(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.res_pro2, this);
    }
}
