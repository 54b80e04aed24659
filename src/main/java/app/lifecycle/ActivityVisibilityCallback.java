/*
 * Points the tracker's current activity at whichever activity was most recently created, started
 * or resumed. Pause, stop, save and destroy use ActivityCallback's empty defaults, so the tracker
 * keeps that activity after it stops.
 */
package app.lifecycle;

import android.app.Activity;
import android.os.Bundle;

public class ActivityVisibilityCallback extends LifecycleRegistry.ActivityCallback {
    public final ActivityTracker tracker;

    public ActivityVisibilityCallback(ActivityTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        tracker.setCurrentActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        tracker.setCurrentActivity(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        tracker.setCurrentActivity(activity);
    }
}
