package app.network;

import app.config.model.AbRequestBody;

import java.util.Map;

import rx.Observable;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * ab 实验配置接口
 */
public interface AbApi {

    /**
     * 拉取ab实验配置
     */
    @POST("v2/apps/{appId}/configs")
    Observable<Response<ResponseBody>> postConfig(@HeaderMap Map<String, String> headers,
                                           @Path("appId")String appId,
                                           @Query("token") String token,
                                           @Body AbRequestBody body);

}
