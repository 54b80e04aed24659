/*
 * Declares the settings a host app hands the SDK at startup, including keys, flags, environment,
 * callbacks and a UserInfo record of user and device details.
 */
package app.core;

import app.statistic.model.FillCallback;

public interface SdkConfig {

    String getAppKey();
    boolean isDebug();
    int getEnvironment();
    UserInfo getUserInfo();
    FillCallback getFillCallback();
    String getGpType();
    int getInstalledDays();
    boolean isUploadDisabled();
    String getUserType();

    /**
     * Mutable holder with public fields and no validation or defaults beyond Java's own.
     */
    class UserInfo {

        public boolean isLoggedIn;

        public boolean isAgreed;

        public int type;
        public String deviceId;
        public String deviceName;
        public String mAppId;
        public String logTag;
        public String tagPrefix;
        public boolean debug;
        public int versionCode;
        public String productId;
        public boolean isUpdate;
        public boolean isUpdateUser;

    }
}
