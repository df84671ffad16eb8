/*
 * Hosts the material detail fragment and coordinates a shared-element return transition with
 * MaterialDetailViewModel. On creation it postpones the enter transition, stores the transition
 * label from the intent and adds the fragment only on a fresh start. Touches report page
 * visibility to the view model. On back, the selected index modulo the category count chooses a
 * plain finish or finishAfterTransition. The latter sets transitionFinishing, so the enter
 * shared-element callback remaps the return to the view named label plus that index.
 */
package com.velmetix.egm_home.module.material.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import com.velmetix.egm_home.R;
import com.velmetix.egm_home.module.material.vm.MaterialDetailViewModel;
import com.welvilio.veffecto.base.view.BaseActivity;
import com.xiaojinzi.component.anno.RouterAnno;

import android.app.SharedElementCallback;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentTransaction;

import app.util2.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

@RouterAnno(hostAndPath = "home/materialDetail")
public final class MaterialDetailAct extends BaseActivity<MaterialDetailViewModel> {
    /**
     * Set only by finishAfterTransition; the shared-element callback checks it so remapping
     * happens on the way out, not on entry.
     */
    public boolean transitionFinishing;

    /**
     * Static accessor the anonymous callback uses to read the flag.
     */
    public static final boolean isTransitionFinishing(MaterialDetailAct act) {
        return act.transitionFinishing;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // True while a touch is down, false when it ends; other actions change nothing.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                requireViewModel().onPageVisibility(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                requireViewModel().onPageVisibility(false);
                break;
        }
        // The event is always passed on to normal dispatch after the visibility report.
        return super.dispatchTouchEvent(event);
    }

    @Override
    public Class<MaterialDetailViewModel> getViewModelClass() {
        return MaterialDetailViewModel.class;
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void finishAfterTransition() {
        // Set before the super call so the flag is already true when the return transition maps
        // its shared elements.
        transitionFinishing = true;
        super.finishAfterTransition();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_material_detail_act);
        ActivityCompat.postponeEnterTransition(this);
        // The label is the prefix of the shared views' transition names; the callback appends the
        // item index to it.
        requireViewModel().setLabel(getIntent().getStringExtra("materialDetailTransition"));
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "supportFragmentManager.beginTransaction()");
        int fl = R.id.fl;
        MaterialDetailFragment.Companion companion = MaterialDetailFragment.Companion;
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        Bundle extras = intent.getExtras();
        // Throws if the intent carries no extras, even when the activity is being recreated.
        Intrinsics.checkNotNull(extras);
        Intrinsics.checkNotNullExpressionValue(extras, "intent.extras!!");
        // On recreation the fragment manager restores the existing fragment, so replacing here
        // again would add a fresh one on top of it.
        if (savedInstanceState == null) {
            transaction.replace(fl, companion.newInstance(extras));
            transaction.commit();
        }
        setEnterSharedElementCallback(new SharedElementCallback() {
            @Override
            public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                Intrinsics.checkNotNullParameter(names, "names");
                Intrinsics.checkNotNullParameter(sharedElements, "sharedElements");
                if (MaterialDetailAct.isTransitionFinishing(MaterialDetailAct.this)) {
                    // Map the return transition onto the view of the currently selected item
                    MaterialDetailViewModel.SelectIndexBeanVO selected = MaterialDetailAct.this.requireViewModel().getSelectedIndexSubject().getValue();
                    Intrinsics.checkNotNull(selected);
                    // Example: index 7 with a category count of 3 gives 1, so with label "mat" the
                    // target name is "mat1"; a category count of zero would throw
                    // ArithmeticException.
                    int index = selected.getIndex() % MaterialDetailAct.this.requireViewModel().getCategoryCount();
                    String transitionName = MaterialDetailAct.this.requireViewModel().getLabel() + index;
                    Window window = MaterialDetailAct.this.getWindow();
                    Intrinsics.checkNotNullExpressionValue(window, "window");
                    View decorView = window.getDecorView();
                    Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
                    View sharedView = ViewUtils.findByTransitionName(decorView, transitionName);
                    // Both are cleared so no default mapping survives. If no view has the name,
                    // the activity finishes without a shared element.
                    names.clear();
                    sharedElements.clear();
                    if (sharedView == null) {
                        MaterialDetailAct.this.finish();
                        return;
                    }
                    names.add(sharedView.getTransitionName());
                    sharedElements.put(sharedView.getTransitionName(), sharedView);
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Back is always consumed here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MaterialDetailViewModel.SelectIndexBeanVO selected = requireViewModel().getSelectedIndexSubject().getValue();
            Intrinsics.checkNotNull(selected);
            // Same reduction as in the callback, e.g. index 5 with count 3 gives 2 and takes the
            // transition, while index 3 with count 4 gives 3 and finishes plainly.
            int index = selected.getIndex() % requireViewModel().getCategoryCount();
            // Only indexes 0..2 leave with the shared-element transition
            if (index < 0 || 2 < index) {
                finish();
            } else {
                finishAfterTransition();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
