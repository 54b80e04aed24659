/*
 * Ad statistic record that adds an operate type and an ad id to the base fields. Its getType value
 * "ad" picks its storage directory.
 */
package app.statistic.model;

import com.google.gson.annotations.SerializedName;

// 广告统计模型
public class AdStatistic extends BaseStatistic {

    @SerializedName("operateType")
    public String operateType;

    @SerializedName("adId")
    public String adId;

    @Override
    public String toString() {
        return "广告统计 " +
                "【" +
                "操作类型：" + operateType +
                "，广告id：" + adId +
                "】";
    }

    @Override
    public String getType() {
        return "ad";
    }
}
