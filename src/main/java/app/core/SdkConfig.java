package app.core;

import app.statistic.model.FillCallback;

public interface SdkConfig {

    String getAppKey();
    boolean isDebug();
    int getEnvironment();
    UserInfo getUserInfo();
    FillCallback getLogConfig();

    /**
     * Plain mutable holder with public fields and no validation.
     */
    class UserInfo {

        public boolean isLoggedIn;

        public boolean isAgreed;

        public int type;
        public String deviceId;
        public String deviceName;
        public String mAppId;

    }
}
