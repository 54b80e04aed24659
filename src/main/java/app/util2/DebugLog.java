/*
 * Gates Android logcat output behind one static flag that is off by default. While the flag is
 * false, every method returns without logging. Two methods take the caller's tag; the other two
 * use a fixed app tag.
 */
package app.util2;

import android.util.Log;

public class DebugLog {
    public static boolean debugEnabled = false;

    public static void logInfo(String tag, String message) {
        if (!debugEnabled) {
            return;
        }
        Log.i(tag, message);
    }

    public static void logError(String tag, String message) {
        if (!debugEnabled) {
            return;
        }
        Log.e(tag, message);
    }

    public static void logWarning(String message) {
        if (!debugEnabled) {
            return;
        }
        Log.w("Face Reading", message);
    }

    public static void logDebug(String message) {
        if (!debugEnabled) {
            return;
        }
        Log.i("Face Reading", message);
    }

}
