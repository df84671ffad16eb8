/*
 * Activity that hosts a single fragment, built by the subclass from the launching intent's extras,
 * in the layout's fl container. The extras must be present, or the null check fails.
 */
package com.welvilio.veffecto.base.view;


import com.welvilio.veffecto.base.R;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.ui.fragment.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

public abstract class WrapFragmentAct<VM extends BaseViewModel> extends BaseActivity<VM> {

    public abstract Fragment createFragment(Bundle bundle);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_wrap_fragment_act);

        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        Bundle bundle = intent.getExtras();
        Intrinsics.checkNotNull(bundle);
        // After recreation, the fragment manager restores the fragment that was already added, so
        // creating another one here would stack a duplicate. The extras are still checked first,
        // even on this path.
        if (savedInstanceState != null) {
            return;
        }
        Fragment fragment = createFragment(bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "supportFragmentManager.beginTransaction()");
        transaction.replace(R.id.fl, fragment);
        transaction.commit();
    }
}
