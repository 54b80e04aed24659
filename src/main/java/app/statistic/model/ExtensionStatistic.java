/*
 * Promotion record built from a link and stored under "extension". It adds the app's first install
 * time to the base fields.
 */
package app.statistic.model;

import com.google.gson.annotations.SerializedName;

import android.text.TextUtils;

import app.core.SdkManager;

// 推广统计模型
public class ExtensionStatistic extends BaseStatistic {

    public ExtensionStatistic(String link) {
        // fillData runs first, so the FillCallback sees gaLink still null. The link is set
        // afterwards and replaces anything the callback wrote to that field.
        fillData();
        this.gaLink = link;
    }

    @SerializedName("ga")
    public String gaLink;

    @SerializedName("installTime")
    public long installTime;

    @Override
    public void fillData() {
        super.fillData();
        // The super call fills the base fields and runs the callback before installTime is set, so
        // the callback cannot see or change this value.
        installTime = SdkManager.getFirstInstallTime();
    }

    @Override
    public String toString() {
        return "推广统计" + " " +
                "【" +
                (!TextUtils.isEmpty(gaLink) ?
                        "GA链接：" + gaLink + "，用户类型：" + userType : "GA链接为空") +
                "】";
    }

    @Override
    public String getType() {
        return "extension";
    }
}
