/*
 * Records a short trail of activity lifecycle events in a static bounded queue, so that
 * ThrowableUtils can append the trail to the exception message when a crash is reported.
 * CrashSDK.init registers an instance with the Application, and each callback that logs adds one
 * entry named after the activity's simple class name.
 */
package app.crash;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * 记录最近的Activity生命周期事件，以便在Crash时附加到异常信息中。
 */
public class ActivityLogger implements Application.ActivityLifecycleCallbacks {
    /**
     * 日志存储。队列长度限制为20，超出时丢弃最早的记录。
     */
    public static MessageQueue messageLog = new MessageQueue(20);

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Only create, resume, pause and stop are logged. The queue holds at most 20 entries, so
        // once it is full the 21st event evicts the first.
        if (activity != null && messageLog != null) {
            messageLog.offer(activity.getClass().getSimpleName() + "-onCreate->");
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (activity != null && messageLog != null) {
            messageLog.offer(activity.getClass().getSimpleName() + "-onResume->");
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (activity != null && messageLog != null) {
            messageLog.offer(activity.getClass().getSimpleName() + "-onPause->");
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (activity != null && messageLog != null) {
            messageLog.offer(activity.getClass().getSimpleName() + "-onStop->");
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }
}
