package app.lifecycle;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Keeps the current activity and whether start-up is done, and the callback told about it.
 */
public class ActivityTracker {

    final AtomicBoolean ready = new AtomicBoolean(false);
    final ResultCallback callback;
    private WeakReference<Activity> currentActivity;

    public ActivityTracker(ResultCallback callback) {
        this.callback = callback;
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }
}
