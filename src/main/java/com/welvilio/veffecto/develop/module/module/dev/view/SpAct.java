/*
 * Shows a screen built entirely from the develop_sp_act layout. The activity adds no logic beyond
 * setting that layout in onCreate.
 */
package com.welvilio.veffecto.develop.module.module.dev.view;

import android.os.Bundle;

import com.welvilio.veffecto.base.view.BaseActivity;
import com.welvilio.veffecto.develop.R;

import app.ui.fragment.BaseViewModel;

public final class SpAct extends BaseActivity<BaseViewModel> {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.develop_sp_act);
    }
}
