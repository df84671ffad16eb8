/*
 * Republishes every activity lifecycle callback of the application as an ActivityEvent on one hot
 * stream. The constructor registers a single anonymous callback object with the Application, and
 * each of its seven methods pushes an event tagged with the matching EventEnum value onto the
 * shared subject. Registration happens once, at construction, and is never undone here.
 * Subscribers only see events emitted after they subscribe, because a PublishSubject does not
 * replay.
 */
package app.player.impl;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.velmetix.egm_base.service.ActivityLifecycleService;
import com.xiaojinzi.component.anno.ServiceAnno;

import com.velmetix.egm_base.service.ActivityLifecycleService.ActivityEvent;
import com.velmetix.egm_base.service.ActivityLifecycleService.EventEnum;

import io.reactivex.subjects.PublishSubject;

@ServiceAnno(ActivityLifecycleService.class)
public class ActivityLifecycleObserver implements ActivityLifecycleService {

    /**
     * Holds the registered callback instance so the same object stays reachable after
     * registration.
     */
    public Application.ActivityLifecycleCallbacks lifecycleCallbacks;
    /**
     * Hot stream with no replay: a subscriber that attaches after an activity was created misses
     * that ON_CREATE event.
     */
    public final PublishSubject<ActivityEvent> events = PublishSubject.create();

    public ActivityLifecycleObserver(Application application) {
        // Assigning and registering in one expression keeps the stored field and the registered
        // callback the same instance.
        application.registerActivityLifecycleCallbacks(this.lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                events.onNext(new ActivityEvent(activity, EventEnum.ON_CREATE));
            }

            @Override
            public void onActivityStarted(Activity activity) {
                events.onNext(new ActivityEvent(activity, EventEnum.ON_START));
            }

            @Override
            public void onActivityResumed(Activity activity) {
                events.onNext(new ActivityEvent(activity, EventEnum.ON_RESUME));
            }

            @Override
            public void onActivityPaused(Activity activity) {
                events.onNext(new ActivityEvent(activity, EventEnum.ON_PAUSE));
            }

            @Override
            public void onActivityStopped(Activity activity) {
                events.onNext(new ActivityEvent(activity, EventEnum.ON_STOP));
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                events.onNext(new ActivityEvent(activity, EventEnum.ON_SAVE_INSTANCE));
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                events.onNext(new ActivityEvent(activity, EventEnum.ON_DESTROY));
            }
        });
    }
}
