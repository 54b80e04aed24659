/*
 * Stand-in for AndroidAutoSize's me.jessyan.autosize.AutoSizeConfig (JessYanCoding/AndroidAutoSize,
 * not on Maven Central). Only getInstance() and getScreenWidth(), which app.util2.DisplayUtils calls;
 * the width comes from the system DisplayMetrics. No screen adaptation is done.
 */
package me.jessyan.autosize;

import android.content.res.Resources;

public final class AutoSizeConfig {

    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    /** Screen width in pixels. */
    public int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
