package face.core.app.common.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** The app's outside actions: a page in the browser, the store page, an e-mail, clearing data. */
public class AppUtils {

    public static final String FEEDBACK_ADDRESS = "feedback@mail.example";

    public static void openUrl(Activity activity, String url) {
        start(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** The app's page in the store app, or on the store's site where no store app is there. */
    public static void openStore(Activity activity) {
        String pkg = activity.getPackageName();
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg));
        if (market.resolveActivity(activity.getPackageManager()) == null) {
            market = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + pkg));
        }
        start(activity, market);
    }

    public static void sendFeedback(Activity activity) {
        sendEmail(activity, FEEDBACK_ADDRESS, "Feedback");
    }

    public static void sendEmail(Activity activity, String address, String subject) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        start(activity, intent);
    }

    /** Wipes the app's data; the system then closes the app. */
    public static void clearAppData(Activity activity) {
        ((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).clearApplicationUserData();
    }

    private static void start(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // no app on the device handles it
        }
    }
}
