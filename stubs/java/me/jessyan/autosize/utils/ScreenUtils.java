/*
 * Stand-in for AndroidAutoSize's me.jessyan.autosize.utils.ScreenUtils (not on Maven Central).
 * Only getStatusBarHeight, which app.util2.DisplayUtils calls.
 */
package me.jessyan.autosize.utils;

import android.content.res.Resources;

public final class ScreenUtils {

    /**
     * The system's status_bar_height dimension in pixels; where the system has none, 24dp from
     * the DisplayMetrics density.
     */
    public static int getStatusBarHeight() {
        Resources system = Resources.getSystem();
        int id = system.getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            return system.getDimensionPixelSize(id);
        }
        return (int) (24 * system.getDisplayMetrics().density + 0.5f);
    }
}
