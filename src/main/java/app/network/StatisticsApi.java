/*
 * Retrofit interface for the statistics host; ApiClient registers the Gson converter that turns
 * its bodies into JSON. v1 paths take a single statistic and v2 paths take a list, which
 * ApiClient's upload methods cap at 20 items. Every call returns an Observable of raw ApiResponse,
 * so mData is left untyped.
 */
package app.network;

import app.statistic.model.AdStatistic;
import app.statistic.model.BehaviorStatistic;
import app.statistic.model.ExtensionStatistic;

import java.util.List;

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface StatisticsApi {

    /**
     * 单个上报用户行为统计
     * */
    @POST("v1/behaviors")
    Observable<ApiResponse> reportBehavior(@Body BehaviorStatistic body);

    /**
     * 单个上报扩展统计
     * */
    @POST("v1/extension")
    Observable<ApiResponse> reportExtension(@Body ExtensionStatistic body);

    /**
     * 批量上传用户行为统计
     * */
    @POST("v2/behaviors")
    Observable<ApiResponse> uploadBehaviors(@Body List<BehaviorStatistic> body);

    /**
     * 批量上传扩展统计
     * */
    @POST("v2/extension")
    Observable<ApiResponse> uploadExtensions(@Body List<ExtensionStatistic> body);

    /**
     * 批量上传广告统计
     * */
    @POST("v2/ads")
    Observable<ApiResponse> uploadAds(@Body List<AdStatistic> body);
}
