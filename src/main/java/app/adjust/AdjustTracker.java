/*
 * Keeps one process-wide copy of the latest Adjust attribution, stored as JSON in the user
 * preferences, and connects the Adjust SDK to the application. The constructor restores the stored
 * value or falls back to the default. init starts the SDK and installs a listener that replaces
 * and saves the attribution on each change. It also forwards activity resume and pause to the SDK.
 * Events and revenue go straight to the SDK through static helpers.
 */
package app.adjust;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.google.gson.Gson;

import app.install.UserInstallInfo;
import app.statistic.StatisticUploader;
import app.util2.DebugLog;
import app.util2.SpHelper;

public class AdjustTracker {

    public SpHelper prefs = SpHelper.openReadingUser();
    public AdjustData adjustData;

    public AdjustTracker() {
        String adjustDataStr = prefs.getString("key_adjust_data", "");
        // Gson returns null for the empty default, and the check below replaces that null with the
        // all-unknown object.
        adjustData = new Gson().fromJson(adjustDataStr, AdjustData.class);

        if (adjustData == null) {
            adjustData = new AdjustData();
        }

        DebugLog.logInfo("AdJustTracker", "init track data:" + adjustData);
    }

    public AdjustData getAdjustData() {
        return adjustData;
    }

    public static AdjustTracker getInstance() {
        return AdjustTracker.SingletonHolder.get();
    }

    public void init(Application application) {
        AdjustConfig adjustConfig = new AdjustConfig(application,
                "YOUR_ADJUST_APP_TOKEN",
                AdjustConfig.ENVIRONMENT_PRODUCTION);

        // The extension upload runs on every callback, even when updateAdjustData finds nothing
        // new.
        adjustConfig.setOnAttributionChangedListener((AdjustAttribution attribution) -> {
            AdjustData adjustData = new AdjustData(attribution);
            updateAdjustData(adjustData);
            StatisticUploader.uploadExtension(UserInstallInfo.getGaReferrer());
        });

        Adjust.onCreate(adjustConfig);

        application.registerActivityLifecycleCallbacks(new LifecycleCallbacks());
    }

    /**
     * An intent without a "referrer" extra is ignored.
     */
    public void sendReferrer(Context context, Intent intent) {
        String referrer = intent.getStringExtra("referrer");
        if (referrer != null) {
            Adjust.getDefaultInstance().sendReferrer(referrer, context);
        }
    }

    public static void trackEvent(String event) {
        AdjustEvent adjustEvent = new AdjustEvent(event);
        Adjust.trackEvent(adjustEvent);
        DebugLog.logInfo("AdJustTracker", "track event:" + event);
    }

    /**
     * Example: "buy", 0.99 and "USD" log as "track revenue event:buy (USD 0.990000)".
     */
    public static void trackRevenue(String event, float price, String currency) {
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.setRevenue(price, currency);
        Adjust.trackEvent(adjustEvent);
        DebugLog.logInfo("AdJustTracker", String.format("track revenue event:%s (%s %f)", event, currency, price));
    }

    /**
     * Returns false and writes nothing when the new data equals the held data. Otherwise it saves
     * the data under the key the constructor reads, so the next start restores it.
     */
    public final boolean updateAdjustData(AdjustData data) {
        if (data.equals(adjustData)) {
            return false;
        }

        adjustData = data;
        prefs.putString("key_adjust_data", new Gson().toJson(adjustData));
        DebugLog.logInfo("AdJustTracker", "update adjust data:" + adjustData);
        return true;
    }

    /**
     * The JVM creates INSTANCE once, on the first get() call.
     */
    private static final class SingletonHolder {
        public static final AdjustTracker INSTANCE = new AdjustTracker();

        public static AdjustTracker get() {
            return INSTANCE;
        }
    }

    private static final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityResumed(Activity activity) {
            Adjust.onResume();
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Adjust.onPause();
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    }
}
