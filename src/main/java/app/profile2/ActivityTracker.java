/*
 * Singleton holding a weak reference to whichever activity called attach last, and returning it
 * only while that activity is still alive and not finishing.
 */
package app.profile2;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Remembers the activity that currently hosts the main screen. The reference is weak, so a
 * finished activity is not kept alive by it.
 */
public class ActivityTracker {

    private static ActivityTracker instance;

    /**
     * Starts as an empty reference, so getActivity returns null before the first attach.
     */
    private WeakReference<Activity> current = new WeakReference<>(null);

    private ActivityTracker() {
    }

    public static synchronized ActivityTracker getInstance() {
        if (instance == null) {
            instance = new ActivityTracker();
        }
        return instance;
    }

    public void attach(Activity activity) {
        // Each call replaces the previous reference; an activity that is finishing is filtered out
        // later, in getActivity.
        current = new WeakReference<>(activity);
    }

    /**
     * The attached activity, or null once it was collected or finished.
     */
    public Activity getActivity() {
        Activity activity = current.get();
        return activity == null || activity.isFinishing() ? null : activity;
    }
}
