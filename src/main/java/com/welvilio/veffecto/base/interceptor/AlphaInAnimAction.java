package com.welvilio.veffecto.base.interceptor;

import android.app.Activity;

import com.welvilio.veffecto.base.R;
import com.xiaojinzi.component.support.Action;

public final class AlphaInAnimAction implements Action {
    public final Activity activity;
    public final Action action;

    public AlphaInAnimAction(Activity activity, Action action2) {
        this.activity = activity;
        this.action = action2;
    }

    @Override // com.xiaojinzi.component.support.Action
    public final void run() {
        Activity activity2 = this.activity;
        // overridePendingTransition affects the activity start just made, so this must run after
        // start. A null activity skips the animation only.
        if (activity2 != null) {
            activity2.overridePendingTransition(R.anim.alpha_in, R.anim.none);
        }
        Action action2 = this.action;
        if (action2 != null) {
            action2.run();
        }
    }
}
