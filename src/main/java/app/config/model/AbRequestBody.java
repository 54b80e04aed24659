/*
 * Builds the JSON body that Gson sends when requesting AB configs; create fills it with device,
 * install and app data from DeviceUtils and SdkManager. shieldType packs four device flags into
 * bits. The no-SIM and VPN flags are stored in SpUtils once seen, so they stay set on later
 * requests. The time flag is the "change_time" value that ApiClient.syncServerTime writes.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;
import app.util.LogUtils;
import app.util.SpUtils;

import app.core.SdkManager;
import app.util.DeviceUtils;

public class AbRequestBody {

    @SerializedName("country")
    public String country;

    @SerializedName("ipCountry")
    public String ipCountry;
    @SerializedName("version")
    public int version;
    @SerializedName("afType")
    public String afType;
    @SerializedName("gpType")
    public String gpType;

    @SerializedName("installedDays")
    public int installedDays;

    @SerializedName("isUpdateUsers")
    public boolean updateUsers;

    @SerializedName("firstInstallTimestamp")
    public long firstInstallTimestamp;

    @SerializedName("androidId")
    public String androidId;

    @SerializedName("shieldType")
    public int shieldType;

    public static AbRequestBody create() {
        AbRequestBody body = new AbRequestBody();
        body.country = DeviceUtils.getCountry();
        body.ipCountry = DeviceUtils.getCountryFromIp();

        body.version = SdkManager.getUserInfo().versionCode;
        body.afType = "Other";
        body.gpType = SdkManager.getConfig().getGpType();
        body.updateUsers = SdkManager.getUserInfo().isUpdateUser;
        body.installedDays = SdkManager.getConfig().getInstalledDays();
        body.firstInstallTimestamp = SdkManager.getServerInstallTime();
        body.androidId = DeviceUtils.getDeviceId();
        body.shieldType = getShieldType();
        return body;
    }

    // 位标记：1 无sim卡，2 vpn，4 时间异常，8 root
    private static int getShieldType(){
        // Example: a device with no SIM that is also rooted gives 1 | 8 = 9.
        int result = 0;
        SpUtils sp = SpUtils.getInstance();
        if(checkNoSimCard(sp)) {
            result = result | 1;
        }
        if(checkVpn(sp)) {
            result = result | 2;
        }
        if(sp.getBoolean("change_time")) {
            LogUtils.infoDefaultTag("记录过时间跟服务器时间相差过大");
            result = result | 4;
        }

        if(DeviceUtils.isRooted()) {
            LogUtils.infoDefaultTag("root 用户");
            result = result | 8;
        }

        return result;
    }

    /**
     * The device is queried only while "no_sim_card" is unset. Nothing here clears that flag once
     * it is true, so a SIM inserted later still reports bit 1.
     */
    private static boolean checkNoSimCard(SpUtils sp) {
        if(sp.getBoolean("no_sim_card")) {
            LogUtils.infoDefaultTag("记录过未使用sim卡");
            return true;
        } else {
            if(!DeviceUtils.hasSim(SdkManager.getContext())) {
                sp.putBoolean("no_sim_card", true);
                LogUtils.infoDefaultTag("当前没有sim卡");
                return true;
            }else {
                return false;
            }
        }
    }

    /**
     * Follows the same sticky pattern as checkNoSimCard: once a VPN is seen active, "is_use_vpn"
     * is set and every later call returns true without querying the device.
     */
    private static boolean checkVpn(SpUtils sp) {
        if(sp.getBoolean("is_use_vpn")) {
            LogUtils.infoDefaultTag("记录连接过vpn");
            return true;
        } else {
            if(DeviceUtils.isVpnActive()) {
                sp.putBoolean("is_use_vpn", true);
                LogUtils.infoDefaultTag("正在连接vpn");
                return true;
            }else {
                return false;
            }
        }
    }
}
