/*
 * Adapts Android's ActivityLifecycleCallbacks to a LifecycleRegistry.ActivityCallback by passing
 * each of the seven lifecycle events straight to the delegate with the same arguments.
 * CallbackRegistry.register creates one forwarder per delegate, registers it with the Application
 * and keeps it in its set so unregisterAll can remove it later.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class ActivityCallbackForwarder implements Application.ActivityLifecycleCallbacks {

    public final LifecycleRegistry.ActivityCallback delegate;
    /**
     * The registry that created this forwarder and holds it in its callbacks set.
     */
    public final LifecycleRegistry.CallbackRegistry callbackRegistry;

    public ActivityCallbackForwarder(LifecycleRegistry.CallbackRegistry callbackRegistry, LifecycleRegistry.ActivityCallback delegate) {
        this.callbackRegistry = callbackRegistry;
        this.delegate = delegate;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        delegate.onActivityCreated(activity, bundle);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        delegate.onActivityStarted(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        delegate.onActivityResumed(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        delegate.onActivityPaused(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        delegate.onActivityStopped(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        delegate.onActivitySaveInstanceState(activity, bundle);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        delegate.onActivityDestroyed(activity);
    }
}
