/*
 * Converts dp and sp to pixels and reads the screen width and status bar height through the
 * AutoSize library, using the application context. BitmapUtils uses this screen width as its
 * decode target.
 */
package app.util2;

import face.master.app.application.App;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.utils.AutoSizeUtils;
import me.jessyan.autosize.utils.ScreenUtils;

public class DisplayUtils {

    public static int dpToPx(float dp) {
        return AutoSizeUtils.dp2px(App.getAppContext(), dp);
    }

    public static int spToPx(float sp) {
        return AutoSizeUtils.sp2px(App.getAppContext(), sp);
    }

    public static int getScreenWidth() {
        return AutoSizeConfig.getInstance().getScreenWidth();
    }

    public static int getStatusBarHeight() {
        return ScreenUtils.getStatusBarHeight();
    }

}
