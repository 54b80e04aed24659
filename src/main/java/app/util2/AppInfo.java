/*
 * Builds a three-line text from the application context and Build: package name and version,
 * device maker and model, and Android release and API level.
 */
package app.util2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import face.master.app.application.App;

public class AppInfo {

    // App version and device, one per line, for the end of a crash report.
    public static String getSummary() {
        Context context = App.getAppContext();
        // Stays empty if the package lookup fails, so the summary keeps its App line either way.
        String version = "";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // For example, versionName 1.2 and versionCode 12 give "1.2 (12)".
            version = info.versionName + " (" + info.versionCode + ")";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "App: " + context.getPackageName() + " " + version
                + "\nDevice: " + Build.MANUFACTURER + " " + Build.MODEL
                + "\nAndroid: " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")";
    }
}
