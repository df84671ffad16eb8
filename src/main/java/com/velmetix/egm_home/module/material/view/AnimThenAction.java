package com.velmetix.egm_home.module.material.view;

import android.app.Activity;

import com.welvilio.veffecto.base.R;
import com.xiaojinzi.component.support.Action;

/**
 * Plays the alpha enter transition on the activity, then runs the original after-start action.
 */
public final class AnimThenAction implements Action {

    public final Action action;
    public final Activity activity;

    public AnimThenAction(Activity activity, Action action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void run() {
        // overridePendingTransition only takes effect right after the activity starts, so it runs
        // before the wrapped action.
        if (activity != null) {
            activity.overridePendingTransition(R.anim.alpha_in1, R.anim.none);
        }
        if (action != null) {
            action.run();
        }
    }
}
