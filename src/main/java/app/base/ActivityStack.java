/*
 * Process-wide stack of live activities, with the oldest at the bottom and the newest on top,
 * reached through the holder's static instance. Activities are pushed once and removed one at a
 * time, by name, or in bulk. The finishing methods walk from the top down, call finish on any
 * activity not already finishing, and drop it from the stack.
 */
package app.base;

import android.app.Activity;

import app.annotation.ClassMarker;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Stack;

public class ActivityStack {

    public Stack<Activity> activities = new Stack<>();

    public static ActivityStack getInstance() {
        return ActivityStackHolder.getInstance();
    }

    public ActivityStack() {
    }

    public List<Activity> getActivities() {
        // Returns a copy, so callers can iterate while activities are pushed or removed.
        return new ArrayList<>(activities);
    }

    public synchronized Activity getTopActivity() {
        // The top is the last element, and an empty stack gives null.
        return (!isEmpty() && activities.size() >= 1) ? activities.get(activities.size() - 1) : null;
    }

    public synchronized boolean isEmpty() {
        return activities == null || activities.size() == 0;
    }

    public synchronized boolean hasAnnotatedActivity() {
        // Scans from the top down and returns true at the first activity whose class carries
        // ClassMarker.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (activity != null) {
                ClassMarker annotation = activity.getClass().getAnnotation(ClassMarker.class);
                if (annotation != null) return true;
            }
        }
        return false;
    }

    /**
     * @see #finishAllExceptNamed(String)
     */
    public final synchronized void finishByName(String name, boolean raw) {
        // Walking from the top down means removing entry i never shifts the entries still to
        // visit. The size is read again on each pass as a bounds guard.
        for (int i = activities.size() - 1; i >= 0; i--) {
            final int size = activities.size();
            Activity activity = i < size ? activities.get(i) : null;
            if (activity != null) {
                ActivityName reserved = activity.getClass().getAnnotation(ActivityName.class);
                String[] reservedNames = reserved == null ? null : reserved.value();
                if (reservedNames != null && reservedNames.length != 0) {
                    for (String reservedName : reservedNames) {
                        // When raw is true, an activity whose names include name is finished. When
                        // it is false, an activity none of whose names equals name is finished.
                        if (raw) {
                            if (reservedName.equals(name)) {
                                if (!activity.isFinishing()) activity.finish();
                                removeActivity(activity);
                                break;
                            }
                        } else {
                            // This test does not depend on reservedName, so the first pass of the
                            // loop decides. With names {"Main","Splash"}, the name "Main" keeps
                            // the activity and "Login" finishes it.
                            if (!Arrays.asList(reservedNames).contains(name)) {
                                if (!activity.isFinishing()) activity.finish();
                                removeActivity(activity);
                                break;
                            }
                        }
                    }
                } else if (!raw) {
                    // An activity without ActivityName names is finished only in non-raw mode, so
                    // finishAllExceptNamed never keeps one.
                    if (!activity.isFinishing()) activity.finish();
                    removeActivity(activity);
                }
            }
        }
    }

    public synchronized void finishAllExceptNamed(String activityName) {
        finishByName(activityName, false);
    }

    public synchronized void finishNamed(String activityName) {
        finishByName(activityName, true);
    }

    public synchronized void finishAll() {
        // A null exception matches no activity, so every activity is finished.
        finishAllExcept(null);
    }

    /**
     * ignore except {@link Activity} if raw equals null
     */
    public synchronized void finishAllExcept(Activity raw) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            final Activity activity = i < activities.size() ? activities.get(i) : null;
            // Compares by identity, and the activity is removed from the stack before finish is
            // called.
            if (activity != null && (raw == null || activity != raw)) {
                activities.remove(activity);
                if (!activity.isFinishing()) activity.finish();
            }
        }
    }

    public synchronized void pushActivity(Activity activity) {
        // Duplicate pushes are ignored, so each activity keeps its first position.
        if (activities.contains(activity)) return;
        activities.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static class ActivityStackHolder {

        public static ActivityStack instance = new ActivityStack();

        public static ActivityStack getInstance() {
            return instance;
        }
    }

    @Target(ElementType.TYPE)
    @Retention(RetentionPolicy.RUNTIME)
    public @interface ActivityName {

        /**
         * Names an activity class answers to when finishByName matches it.
         */
        String[] value();
    }

}
