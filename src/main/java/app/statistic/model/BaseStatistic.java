/*
 * Holds the fields shared by every statistic record, serialized by Gson under the names given in
 * @SerializedName. fillData collects product, device, locale and time values, then lets a
 * configured FillCallback adjust them. getFile maps each record to a file named by clientTime
 * inside the directory picked by getType, which subclasses override.
 */
package app.statistic.model;

import com.google.gson.annotations.SerializedName;

import android.os.Build;

import app.core.SdkManager;
import app.util.DeviceUtils;

import java.io.File;

// 基础统计数据模型
public class BaseStatistic {

    /**
     * The JSON key is plural while the field is singular. The value also serves as the local file
     * name.
     */
    @SerializedName("clientTimes")  // 客户端时间
    public long clientTime;

    @SerializedName("adjustMedia")
    public String adjustMedia;

    @SerializedName("adjustNetwork")
    public String adjustNetwork;

    @SerializedName("adjustCampaign")
    public String adjustCampaign;

    @SerializedName("adjustAdGroup")
    public String adjustAdGroup;

    @SerializedName("adjustAd")
    public String adjustAd;

    @SerializedName("androidId")
    public String androidId;

    @SerializedName("productId")
    public String productId;

    @SerializedName("version")
    public int version;

    @SerializedName("isUpdate")
    public String isUpdate;

    @SerializedName("installedDays")
    public int installedDays;

    @SerializedName("country")
    public String country;

    @SerializedName("machineType")
    public String machineType;

    @SerializedName("os")
    public String os;

    @SerializedName("userType")
    public String userType;

    // 统计类型,用作本地存储目录名
    public String getType() {
        // Subclasses override this. The returned string becomes the subdirectory name under
        // "statistic".
        return "";
    }

    // 统计信息的本地存储目录
    public static File getStatDir(String type) {
        // 本地文件: /data/data/包名/files/statistic
        File statDir = new File(new File(SdkManager.getContext().getFilesDir(), "statistic"), type);
        // mkdirs runs on every lookup, so both listing and writing find an existing directory. Its
        // result is not checked.
        statDir.mkdirs();
        return statDir;
    }

    public File getFile() {
        // Two records of one type created in the same millisecond share a name, and the later
        // write replaces the earlier file.
        return new File(BaseStatistic.getStatDir(getType()), String.valueOf(clientTime));
    }

    public void fillData() {
        productId = SdkManager.getUserInfo().productId;
        version = SdkManager.getUserInfo().versionCode;

        isUpdate = SdkManager.getUserInfo().isUpdate ? "1" : "0";  // 是否更新
        installedDays = SdkManager.getConfig().getInstalledDays();  // 安装天数
        androidId = DeviceUtils.getDeviceId();
        country = DeviceUtils.getCountry();
        userType = SdkManager.getConfig().getUserType();

        machineType = Build.MODEL;
        os = Build.VERSION.RELEASE;

        // This field is stamped after the others. The callback below may still change any field,
        // including this one, which would change the file name.
        clientTime = System.currentTimeMillis();

        // 由外部回调补充数据
        FillCallback fc = SdkManager.getConfig().getFillCallback();
        // The callback is optional. Without one, the record keeps the values set above.
        if (fc != null) {
            fc.onFill(this);
        }
    }
}
