/*
 * Linear container that inflates the res_pro1 layout into itself and sets a selector background on
 * creation. Every constructor chains into the three-argument one, so init runs once per instance.
 */
package com.dordeno.jallarix.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.welvilio.veffecto.lib.res.R;

public class ProView1 extends LinearLayout {
    public ProView1(Context context) {
        this(context, null);
    }

    public ProView1(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ProView1(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init();
    }

    private void init() {
        // Passing this as the root attaches the inflated children here.
        inflate(getContext(), R.layout.res_pro1, this);
        setBackgroundResource(R.drawable.res_pro1_selector);
    }
}
