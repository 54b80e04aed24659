/*
 * Gathers, once at construction, the values that SdkConfig reports to the SDK side: one UserInfo
 * filled from the context and install state, and one FillCallback. Most getters return those
 * stored fields. getGpType, getInstalledDays and getUserType instead ask UserInstallInfo and
 * AbTestManager on every call, so their answers can change after construction.
 */
package face.master.app.application;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import app.abtest.AbTestManager;
import app.adjust.AdjustFillCallback;
import app.core.SdkConfig;
import app.install.UserInstallInfo;
import app.statistic.model.FillCallback;

/**
 * What the SDK half (SdkManager, statistics, A/B requests) reads about this app. Install days,
 * update state, buy channel and user type come from UserInstallInfo and AbTestManager.
 */
public class AppSdkConfig implements SdkConfig {

    private final UserInfo userInfo = new UserInfo();
    private final FillCallback fillCallback = new AdjustFillCallback();

    public AppSdkConfig(Context context) {
        // The app id and version code that RequestUtils and UserInstallInfo use.
        userInfo.mAppId = "YOUR_APP_ID";
        userInfo.versionCode = 7;
        userInfo.productId = context.getPackageName();
        userInfo.logTag = "Face Reading";
        // tagPrefix copies logTag, so both carry the same text.
        userInfo.tagPrefix = userInfo.logTag;
        // Debug follows the debuggable flag of the installed build, not a constant, so a
        // non-debuggable build reports false.
        userInfo.debug = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        // isVersionUpgraded is read only here. isUpdate and isUpdateUser both keep this one value
        // for the life of the object.
        userInfo.isUpdate = UserInstallInfo.getInstance().isVersionUpgraded();
        userInfo.isUpdateUser = userInfo.isUpdate;
    }

    @Override
    public String getAppKey() {
        return userInfo.mAppId;
    }

    @Override
    public boolean isDebug() {
        return userInfo.debug;
    }

    @Override
    public int getEnvironment() {
        return 0;
    }

    @Override
    public UserInfo getUserInfo() {
        return userInfo;
    }

    @Override
    public FillCallback getFillCallback() {
        return fillCallback;
    }

    @Override
    public String getGpType() {
        return UserInstallInfo.getBuyChannel();
    }

    @Override
    public int getInstalledDays() {
        return UserInstallInfo.getInstance().getDaysSinceInstall();
    }

    @Override
    public boolean isUploadDisabled() {
        return false;
    }

    @Override
    public String getUserType() {
        return AbTestManager.get().getUserType();
    }
}
