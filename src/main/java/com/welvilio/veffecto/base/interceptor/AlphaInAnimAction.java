/*
 * When run, this Action applies the alpha_in enter and none exit transition to the held activity,
 * then runs the wrapped action. Either step is skipped when its reference is null.
 */
package com.welvilio.veffecto.base.interceptor;

import android.app.Activity;

import com.welvilio.veffecto.base.R;
import com.xiaojinzi.component.support.Action;

public final class AlphaInAnimAction implements Action {
    public final Activity activity;
    public final Action action;

    public AlphaInAnimAction(Activity activity, Action action) {
        this.activity = activity;
        this.action = action;
    }

    @Override // com.xiaojinzi.component.support.Action
    public final void run() {
        if (activity != null) {
            // Overriding the pending transition before the wrapped action runs puts this animation
            // pair in place right after the activity start.
            activity.overridePendingTransition(R.anim.alpha_in, R.anim.none);
        }
        if (action != null) {
            action.run();
        }
    }
}
