/*
 * Keeps the SdkConfig and application Context in static fields set by init, and persists two
 * install timestamps in PreferenceHelper that are not overwritten once a positive value is stored.
 */
package app.core;

import android.app.Application;
import android.content.Context;

import app.util.LogUtils;
import app.sdk.core.util.PreferenceHelper;
import app.sdk.core.util.TimeUtils;

public class SdkManager {

    public static SdkConfig config;
    public static Context appContext;

    /**
     * Write-once: stores the current time only when the stored value reads as 0, so later calls,
     * including a repeated init, keep the first timestamp.
     */
    public static void recordFirstInstallTime() {
        final PreferenceHelper helper = PreferenceHelper.getInstance();
        if (getFirstInstallTime() == 0) {
            helper.putLong(KEY_USER_FIRST_INSTALL_TIME, System.currentTimeMillis());
        }
    }

    /**
     * Must run before getUserInfo, which dereferences config and would throw a
     * NullPointerException otherwise.
     */
    public static void init(Application application, SdkConfig config) {
        appContext = application.getApplicationContext();
        SdkManager.config = config;
        recordFirstInstallTime();
    }

    public static Context getContext() {
        return appContext;
    }

    public static SdkConfig getConfig() {
        return config;
    }

    public static long getFirstInstallTime() {
        return PreferenceHelper.getInstance().getLong(KEY_USER_FIRST_INSTALL_TIME, 0L);
    }

    private static final String KEY_USER_FIRST_INSTALL_TIME = "business_user_first_install_time";
    private static final String KEY_USER_INSTALL_SERVER_TIME = "user_install_server_time";//服务器安装时间key

    public static SdkConfig.UserInfo getUserInfo() {
        return config.getUserInfo();
    }

    /**
     * Before a server time is saved, this returns the current clock, so the result changes between
     * calls.
     */
    public static long getServerInstallTime() {
        return PreferenceHelper.getInstance().getLong(KEY_USER_INSTALL_SERVER_TIME, System.currentTimeMillis());
    }

    public static void saveServerInstallTime(long serverTime) {
        final PreferenceHelper helper = PreferenceHelper.getInstance();
        long storedServerTime = helper.getLong(KEY_USER_INSTALL_SERVER_TIME);
        // Once a positive time is stored, later values are ignored.
        if (storedServerTime <= 0) {
            LogUtils.infoDefaultTag("保存服务器安装时间：" + TimeUtils.formatTime(serverTime));
            helper.putLong(KEY_USER_INSTALL_SERVER_TIME, serverTime);
        }
    }
}
