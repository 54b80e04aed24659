/*
 * Records per-user install facts in the user preferences: the first launch, the first install time
 * and version code, a per-version install time, and GDPR consent. onAppStart runs these recording
 * steps in order on each start. The getters fall back to defaults for keys that were never
 * written.
 */
package app.install;

import android.text.format.DateUtils;

import app.abtest.AbTestManager;
import app.util2.DeviceInfo;
import app.util2.SpHelper;

/**
 * 用户安装信息
 */
public class UserInstallInfo {

    public SpHelper prefs = SpHelper.openReadingUser();

    public UserInstallInfo() {
    }

    public static String getGaReferrer() {
        return SpHelper.openReadingUser().getString("ga_referrer");
    }

    public static boolean hadAgreedGdpr() {
        return SpHelper.openReadingUser().getBoolean("had_agree_gdpr");
    }

    public static boolean shouldShowGdpr() {
        return DeviceInfo.isEuropeanCountry() && !hadAgreedGdpr();
    }

    /**
     * Returns true only on the first call for this user, because the flag is written right after
     * it is read as false.
     */
    public final boolean checkFirstLaunch() {
        boolean firstLaunch = !prefs.getBoolean("user_already_initialize");
        if (firstLaunch) {
            prefs.putBoolean("user_already_initialize", true);
        }
        return firstLaunch;
    }

    public static UserInstallInfo getInstance() {
        return UserInstallInfo.SingletonHolder.INSTANCE;
    }

    public static String getBuyChannel() {
        return SpHelper.openReadingUser().getString("buy_channel", "Unknown");
    }

    public long getFirstInstallTime() {
        return prefs.getLong("user_first_install_time", System.currentTimeMillis());
    }

    /**
     * The install day counts as day 1. Example: an install 36 hours ago gives 36/24 = 1 by integer
     * division, plus 1, so 2. An install time in the future gives a negative value, which max
     * clamps to 1.
     */
    public int getDaysSinceInstall() {
        return Math.max(1, (int) ((System.currentTimeMillis() - getFirstInstallTime()) / DateUtils.DAY_IN_MILLIS + 1));
    }

    /**
     * A missing code defaults to 7, the current code, so an unrecorded install is not treated as
     * an upgrade.
     */
    public boolean isVersionUpgraded() {
        int lastVersionCode = prefs.getInt("user_install_version_code", 7);
        return 7 > lastVersionCode;
    }

    public final void recordInstall() {
        prefs.putInt("user_install_version_code", 7);
        prefs.putLong("user_first_install_time", System.currentTimeMillis());
    }

    /**
     * The key contains the version code, so the A/B user type is assigned at most once per
     * version.
     */
    public final void recordVersionInstallTime() {
        if (prefs.getLong("user_version_install_time_" + 7) > 0) {
            return; //此版本已经安装过, 则直接返回
        }

        long time = System.currentTimeMillis();
        prefs.putLong("user_version_install_time_" + 7, time);
        AbTestManager.get().assignRandomUserType();
    }

    private static class SingletonHolder {
        public static final UserInstallInfo INSTANCE = new UserInstallInfo();
    }

    public void onAppStart() {
        // recordInstall runs before the version-code read below, so on a first launch that read
        // already sees this version's code, 7.
        boolean isFirstLaunch = checkFirstLaunch();
        if (isFirstLaunch) {
            recordInstall();
        }
        recordVersionInstallTime();

        int lastVersionCode = prefs.getInt("user_install_version_code");
        // Only a user upgraded from an older version, with a stored code below 18, counts as having
        // agreed to GDPR; a new install stored this version's code and is asked.
        if (isVersionUpgraded() && lastVersionCode < 18) {
            //GDPR老用户默认不再弹窗
            prefs.putBoolean("had_agree_gdpr", true);
        }
    }
}
