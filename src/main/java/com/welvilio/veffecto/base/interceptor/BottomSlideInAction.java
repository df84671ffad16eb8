package com.welvilio.veffecto.base.interceptor;

import android.app.Activity;

import com.welvilio.veffecto.base.R;
import com.xiaojinzi.component.support.Action;

public final class BottomSlideInAction implements Action {
    public final Activity activity;
    public final Action action;

    public BottomSlideInAction(Activity activity2, Action action2) {
        this.activity = activity2;
        this.action = action2;
    }

    @Override // com.xiaojinzi.component.support.Action
    public final void run() {
        Activity activity2 = this.activity;
        // overridePendingTransition affects the activity start just made, so this must run after
        // start. A null activity skips the animation only.
        if (activity2 != null) {
            activity2.overridePendingTransition(R.anim.slide_in_bottom, R.anim.none);
        }
        Action action2 = this.action;
        if (action2 != null) {
            action2.run();
        }
    }
}
