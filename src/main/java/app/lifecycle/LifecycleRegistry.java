/*
 * Registers ActivityCallback delegates with the Application's lifecycle events. Each delegate is
 * wrapped in an ActivityCallbackForwarder through CallbackRegistry, and unregister removes every
 * forwarder registered so far.
 */
package app.lifecycle;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

public class LifecycleRegistry {
    /**
     * Stays null below API 14, so register returns false and unregister does nothing.
     */
    public CallbackRegistry registry;
    public final Application application;

    public LifecycleRegistry(Context context) {
        // The cast requires the application context to be an Application instance.
        this.application = (Application) context.getApplicationContext();
        if (android.os.Build.VERSION.SDK_INT >= 14) {
            this.registry = new CallbackRegistry(this.application);
        }
    }

    public void unregister() {
        if (registry != null) {
            registry.unregisterAll();
        }
    }

    public boolean register(ActivityCallback callback) {
        return registry != null && registry.register(callback);
    }

    /**
     * Owns the forwarders it creates, so that unregisterAll can pass the same instances back to
     * the Application.
     */
    static class CallbackRegistry {
        public final Set<Application.ActivityLifecycleCallbacks> callbacks = new HashSet<>();

        public final Application application;

        public CallbackRegistry(Application application) {
            this.application = application;
        }

        @TargetApi(14)
        public final boolean register( ActivityCallback delegate) {
            // If application is null, nothing is registered and the method returns false.
            if (application != null) {
                Application.ActivityLifecycleCallbacks forwarder = new ActivityCallbackForwarder(this, delegate);
                application.registerActivityLifecycleCallbacks(forwarder);
                // The forwarder is registered first and then recorded. Duplicates cannot occur,
                // because every call creates a new forwarder.
                this.callbacks.add(forwarder);
                return true;
            }
            return false;
        }

        @TargetApi(14)
        public final void unregisterAll() {
            for (Application.ActivityLifecycleCallbacks callback : callbacks) {
                application.unregisterActivityLifecycleCallbacks(callback);
            }
        }
    }

    /**
     * Subclasses must handle created, started and resumed. The other four events default to doing
     * nothing.
     */
    public static abstract class ActivityCallback {
        public abstract void onActivityCreated(Activity activity, Bundle savedInstanceState);

        public abstract void onActivityStarted(Activity activity);

        public abstract void onActivityResumed(Activity activity);

        public void onActivityPaused(Activity activity) {
        }

        public void onActivityStopped(Activity activity) {
        }

        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        public void onActivityDestroyed(Activity activity) {
        }
    }
}
