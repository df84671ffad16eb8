/*
 * Declares an activity lifecycle event type: each ActivityEvent pairs an Activity with the
 * lifecycle stage it reports, from creation through saving state to destruction.
 */
package com.velmetix.egm_base.service;

import android.app.Activity;

public interface ActivityLifecycleService {

    class ActivityEvent {

        public Activity activity;
        public EventEnum eventEnum;

        public ActivityEvent(Activity activity, EventEnum eventEnum) {
            this.activity = activity;
            this.eventEnum = eventEnum;
        }
    }

    enum EventEnum {
        ON_CREATE,
        ON_START,
        ON_RESUME,
        ON_PAUSE,
        ON_STOP,
        ON_SAVE_INSTANCE,
        ON_DESTROY,;
    }
}
