/*
 * Behavior event record whose constructor maps up to four string arguments onto the operation
 * field and three values, then fills the shared base data. toString shows only the non-empty
 * values, and getType routes the file to the "behavior" directory.
 */
package app.statistic.model;

import com.google.gson.annotations.SerializedName;

import android.text.TextUtils;

// 行为统计
public class BehaviorStatistic extends BaseStatistic {

    @SerializedName("operateField")
    public String operateField;

    @SerializedName("operateValue1")
    public String operateValue1;

    @SerializedName("operateValue2")
    public String operateValue2;

    @SerializedName("operateValue3")
    public String operateValue3;

    public BehaviorStatistic(String... values) {
        // Missing arguments become empty strings. For example, new BehaviorStatistic("click") sets
        // operateValue1 to operateValue3 to "". Arguments beyond the fourth are ignored.
        operateField = getOperateValue(0, values);
        operateValue1 = getOperateValue(1, values);
        operateValue2 = getOperateValue(2, values);
        operateValue3 = getOperateValue(3, values);
        fillData();
    }

    public final String getOperateValue(int index, String... values) {
        // The bounds check also covers a null varargs array and a negative index.
        return (values != null && index >= 0 && index < values.length) ? values[index] : "";
    }

    @Override
    public String toString() {
        StringBuilder str = new StringBuilder("行为统计 " +
                "【" + "操作码：" + operateField);
        // Null or empty values are left out of the text. For example, ("open","home") prints only
        // the code and value 1.
        if (!TextUtils.isEmpty(operateValue1)) {
            str.append("，操作值1：");
            str.append(operateValue1);
        }
        if (!TextUtils.isEmpty(operateValue2)) {
            str.append("，操作值2：");
            str.append(operateValue2);
        }
        if (!TextUtils.isEmpty(operateValue3)) {
            str.append("，操作值3：");
            str.append(operateValue3);
        }
        str.append("】");
        return str.toString();
    }

    @Override
    public String getType() {
        return "behavior";
    }
}
