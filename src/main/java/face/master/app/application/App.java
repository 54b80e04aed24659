package face.master.app.application;

import android.app.Application;
import android.content.Context;

import app.adjust.AdjustTracker;
import app.billing.BillingManager;
import app.core.SdkManager;
import app.crash.CrashReporter;
import app.install.UserInstallInfo;

/**
 * The Application: holds the application context that the app reads through getAppContext(), and
 * starts the app's parts. SdkManager goes first: statistics and logging read it when they load.
 */
public class App extends Application {

    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        SdkManager.init(this, new AppSdkConfig(this));
        CrashReporter.initialize();
        AdjustTracker.getInstance().init(this);
        UserInstallInfo.getInstance().onAppStart();
        BillingManager.getInstance().init();
    }
}
