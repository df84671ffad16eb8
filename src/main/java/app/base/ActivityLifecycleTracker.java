/*
 * Activity lifecycle callback that keeps ActivityStack in step with created and destroyed
 * activities. It republishes create, start, resume, pause, stop and destroy as
 * ActivityLifecycleBean events on one static PublishSubject. On creation, an activity class
 * without ClassTag triggers rebootApp when CountryConfig.enabled is false. Saving instance state
 * publishes nothing.
 */
package app.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import io.reactivex.subjects.PublishSubject;

import app.analytics2.AppProcessUtilsKt;
import app.annotation.ClassTag;
import app.country.CountryConfig;

import com.dordeno.jallarix.base.bean.ActivityLifecycleBean;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * A PublishSubject replays nothing, so a subscriber sees only the events emitted after it
     * subscribes.
     */
    public static final PublishSubject<ActivityLifecycleBean> lifecycleEvents = PublishSubject.create();

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        final String TAG = "onActivityCreated";
        String message = TAG + " = " + activity.getClass().getName();
        // Classes annotated with ClassTag skip the check. Once rebootApp returns, the activity is
        // still pushed and its event still emitted.
        if (activity.getClass().getAnnotation(ClassTag.class) == null) {
            if (!CountryConfig.enabled) {
                AppProcessUtilsKt.rebootApp();
            }
        }
        // The push happens before ON_CREATE is emitted, so subscribers that read the stack already
        // find the new activity.
        ActivityStack.getInstance().pushActivity(activity);
        lifecycleEvents.onNext(new ActivityLifecycleBean(activity, Lifecycle.Event.ON_CREATE));
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        final String TAG = "onActivityDestroyed";
        String message = TAG + " = " + activity.getClass().getName();
        // The activity leaves the stack before ON_DESTROY is emitted, so subscribers no longer
        // find it there.
        ActivityStack.getInstance().removeActivity(activity);
        lifecycleEvents.onNext(new ActivityLifecycleBean(activity, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public void onActivityPaused(Activity activity) {
        lifecycleEvents.onNext(new ActivityLifecycleBean(activity, Lifecycle.Event.ON_PAUSE));
    }

    @Override
    public void onActivityResumed(Activity activity) {
        lifecycleEvents.onNext(new ActivityLifecycleBean(activity, Lifecycle.Event.ON_RESUME));
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        final String TAG = "onActivitySaveInstanceState";
        String message = TAG + " = " + activity.getClass().getName();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        lifecycleEvents.onNext(new ActivityLifecycleBean(activity, Lifecycle.Event.ON_START));
    }

    @Override
    public void onActivityStopped(Activity activity) {
        lifecycleEvents.onNext(new ActivityLifecycleBean(activity, Lifecycle.Event.ON_STOP));
    }
}
