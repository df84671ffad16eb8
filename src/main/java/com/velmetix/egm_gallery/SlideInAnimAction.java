/*
 * Runs after an activity start. If an activity is held, it overrides the pending transition so the
 * new screen slides in from the bottom while the old one does not move. It then runs the wrapped
 * action, if there is one, so the earlier after-start behaviour is kept.
 */
package com.velmetix.egm_gallery;

import android.app.Activity;

import com.xiaojinzi.component.support.Action;

public final class SlideInAnimAction implements Action {

    public final Activity activity;
    public final Action action;

    @Override
    public final void run() {
        Activity activity = this.activity;
        if (activity != null) {
            activity.overridePendingTransition(com.welvilio.veffecto.base.R.anim.slide_in_bottom,
                    com.welvilio.veffecto.base.R.anim.none);
        }
        Action action = this.action;
        if (action != null) {
            action.run();
        }
    }

    public SlideInAnimAction(Activity activity, Action action) {
        this.activity = activity;
        this.action = action;
    }

}
