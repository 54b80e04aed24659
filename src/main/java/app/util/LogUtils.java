/*
 * Logging wrappers that write to Android's log only when the SDK's debug flag is on. The default
 * tag and the flag are read from the user info once, when the class loads. Null messages are
 * skipped.
 */
package app.util;

import android.util.Log;

import app.core.SdkManager;

public class LogUtils {

    public static String defaultTag = SdkManager.getUserInfo().logTag;

    public static boolean debugEnabled = SdkManager.getUserInfo().debug;

    public static void infoDefaultTag(String message) {
        info(defaultTag, message);
    }

    public static void debug(String tag, String message) {
        if (debugEnabled && message != null) Log.d(tag, message);
    }

    public static void info(String tag, String message) {
        if (debugEnabled && message != null) Log.i(tag, message);
    }

    public static void warn(String tag, String message) {
        if (debugEnabled && message != null) Log.w(tag, message);
    }

}
