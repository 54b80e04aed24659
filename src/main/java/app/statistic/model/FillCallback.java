/*
 * Hook that fillData calls with the record after setting its own fields, letting the host app add
 * or change values.
 */
package app.statistic.model;

// 统计数据填充回调
public interface FillCallback {

    void onFill(BaseStatistic statistic);
}
