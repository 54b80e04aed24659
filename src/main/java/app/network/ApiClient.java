/*
 * Creates the Retrofit services for uploading statistics and fetching AB configs, and wraps their
 * calls in RxJava Observables. The constructor picks the statistics host from
 * DeviceUtils.isEuropeanCountry and builds each OkHttp client through buildClient, which trusts a
 * certificate from a raw resource when one is given. Batch uploads send up to 20 items on the io
 * scheduler, and single reports are written to a file first. Single reports and AB fetches pass
 * the server timestamp to syncServerTime, which sets the "change_time" flag that AbRequestBody
 * reads.
 */
package app.network;

import android.text.TextUtils;

import com.google.gson.Gson;

import app.core.SdkManager;
import app.config.model.AbConfig;
import app.config.model.AbRequestBody;
import app.statistic.StatisticUploader;
import app.statistic.model.AdStatistic;
import app.statistic.model.BehaviorStatistic;
import app.statistic.model.ExtensionStatistic;
import app.util.DeviceUtils;
import app.util.FileUtils;
import app.util.ListUtils;
import app.util.LogUtils;
import app.util.ResultCallback;
import app.util.SchedulerUtils;
import app.util.SpUtils;

import carton.emoji.aging.camera.R;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    private StatisticsApi statisticsApi;
    private AbApi abApi;


    public static ApiClient getInstance() {
        return ApiClientHolder.INSTANCE;
    }

    private static class ApiClientHolder {
        private static final ApiClient INSTANCE = new ApiClient();
    }

    /**
     * European devices get sslRes 0, so buildClient adds no custom trust store and that client
     * uses OkHttp's default TLS setup. Other devices, and the AB client, trust only their bundled
     * certificate.
     */
    private ApiClient() {
        String url;
        int sslRes;
        if(DeviceUtils.isEuropeanCountry()) {
            url = "https://statistics-eu.analytics.example/";
            sslRes = 0;
        } else {
            url = "https://statistics.analytics.example/";
            sslRes = R.raw.statistics;
        }

        statisticsApi = createService(url,
                buildClient(sslRes),
                StatisticsApi.class);

        abApi = createService("https://ab.experiments.example/",
                buildClient(R.raw.ab),
                AbApi.class);
    }

    /**
     * Read and connect timeouts are both 30 seconds. Request and response bodies are logged only
     * when LogUtils.debugEnabled is set.
     */
    public OkHttpClient buildClient(int sslCA) {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        //显示日志
        interceptor.setLevel(LogUtils.debugEnabled ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .readTimeout(30L, TimeUnit.SECONDS)
                .connectTimeout(30L, TimeUnit.SECONDS)
                .addNetworkInterceptor(interceptor);
        InputStream in = null;
        // For a nonzero resource, the trust manager is backed by a key store that holds just that
        // one X.509 certificate under alias "0", so a server is accepted only if its chain leads
        // to it. If any step throws, the trace is printed and the builder keeps its default socket
        // factory.
        if(sslCA != 0) {
            try {
                CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
                KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                keyStore.load(null);//或直接传入密钥文件的流
                in = FileUtils.openRawResource(sslCA);
                //设置证书
                keyStore.setCertificateEntry("0", certificateFactory.generateCertificate(in));

                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                SSLContext sslContext = SSLContext.getInstance("TLS");
                TrustManagerFactory factory = TrustManagerFactory
                        .getInstance(TrustManagerFactory.getDefaultAlgorithm());
                factory.init(keyStore);

                sslContext.init(null, factory.getTrustManagers(), new SecureRandom());
                //配置okhttp使用自定义的sslContext
                builder.sslSocketFactory(sslContext.getSocketFactory());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return builder.build();
    }

    public <T> T createService(String url, OkHttpClient client, Class<T> apiClass) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(apiClass);
    }

    /**
     * 上传广告统计
     * */
    public Observable<ApiResponse> uploadAds(List<AdStatistic> adStatistics) {
        // take(20) followed by toList sends at most the first 20 items in one request. For
        // example, with 35 items only items 0 to 19 are sent by this call. An empty list still
        // produces one request with an empty list, because toList emits when the source completes.
        return Observable.from(adStatistics)
                .take(20)
                .toList()
                .flatMap(statistics -> statisticsApi.uploadAds(statistics))
                .subscribeOn(Schedulers.io());
    }

    /**
     * 上传用户行为统计
     * */
    public Observable<ApiResponse> uploadBehaviors(List<BehaviorStatistic> behaviorStatistics) {
        // Uses the same 20-item cap as uploadAds, sent to the behaviors batch endpoint.
        return Observable.from(behaviorStatistics)
                .take(20)
                .toList()
                .flatMap(statistics -> statisticsApi.uploadBehaviors(statistics))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Every call passes the server timestamp to SdkManager.saveServerInstallTime, whichever
     * request it came from.
     */
    private void syncServerTime(long timestamp) {
        SdkManager.saveServerInstallTime(timestamp);
        long diff = Math.abs(timestamp - System.currentTimeMillis());
        // 与服务器时间相差超过3小时
        if(diff > 10800000L) {
            SpUtils.getInstance().putBoolean("change_time", true);
        }
    }

    /**
     * 上传扩展统计
     * */
    public Observable<ApiResponse> uploadExtensions(List<ExtensionStatistic> extensionStatistics) {
        // Uses the same 20-item cap as uploadAds, sent to the extension batch endpoint.
        return Observable.from(extensionStatistics)
                .take(20)
                .toList()
                .flatMap(statistics -> statisticsApi.uploadExtensions(statistics))
                .subscribeOn(Schedulers.io());
    }

    /**
     * 上报用户行为
     * */
    public Observable<ApiResponse> reportBehavior(BehaviorStatistic statistic) {
        // The statistic is written to its file before the request is made, and this chain does not
        // undo that write if the request fails. After a successful response, its timestamp is
        // synced.
        return Observable.just(statistic)
             .doOnNext((item) ->
                 FileUtils.writeObject(item.getFile(), item))//入库
             .flatMap((item) -> statisticsApi.reportBehavior(statistic))
             .doOnNext((response) -> syncServerTime(response.timestamp))
             .subscribeOn(Schedulers.io());
    }

    /**
     * 上报扩展统计
     * */
    public Observable<ApiResponse> reportExtension(ExtensionStatistic statistic) {
         // Follows the same order as reportBehavior: write to file, send, then sync the server
         // time.
         return Observable.just(statistic)
                 .doOnNext((item) ->
                    FileUtils.writeObject(item.getFile(), item))//入库
                 .flatMap((item) -> statisticsApi.reportExtension(statistic))
                 .doOnNext((response) -> syncServerTime(response.timestamp))
                 .subscribeOn(Schedulers.io());
    }

    /**
     * A fresh random UUID token is signed in the headers and also sent as a query parameter.
     * oldFeature is the dataSignature stored from the last non-empty result for this appId.
     * "request_ab" is recorded when this method is called, before anything subscribes.
     */
    public Observable<List<AbConfig>> fetchAbConfig(AbRequestBody body) {
        String token = UUID.randomUUID().toString();
        String appId = SdkManager.getUserInfo().mAppId;
        String oldFeature = SpUtils.getInstance().getString("feature_" + appId);

        StatisticUploader.uploadBehavior("request_ab");
        // RetryWithDelay(3, 30) allows up to three resubscriptions 30 seconds apart, so a failing
        // fetch can take about 90 extra seconds before it errors. Every retry resends the same
        // headers, including the timestamp fixed when they were built.
        return abApi.postConfig(HttpHelper.buildHeaders(token, oldFeature), appId, token, body)
                .retryWhen(new RetryWithDelay(3, 30))
                .map((Response<ResponseBody> res ) -> {
                    String decryptResult = HttpHelper.decryptBody(res);
                    Type type = new AbConfigListType().getType();
                    return (ApiResponse<List<AbConfig>>) new Gson().fromJson(decryptResult, type);
                })
                .map((ApiResponse<List<AbConfig>> result) -> {
                    // Empty data counts as a cache hit only when a feature was stored and the
                    // server says same; otherwise it is a failure. Non-empty data is "normal" if a
                    // feature was stored and "cache_overdue" if not, and its dataSignature
                    // replaces the stored feature. The returned list may be empty, which
                    // AbConfigManager treats as no update.
                    syncServerTime(result.timestamp);
                    //判断返回结果
                    if(ListUtils.isEmpty(result.mData)) {
                        if(!TextUtils.isEmpty(oldFeature) && result.same) {
                            StatisticUploader.uploadBehavior("request_ab_success", "business_success", "use_cache");
                        } else {
                            StatisticUploader.uploadBehavior("request_ab_success", "business_fail", "result_empty");
                        }
                    } else {
                        if(!TextUtils.isEmpty(oldFeature)) {
                            StatisticUploader.uploadBehavior("request_ab_success", "business_success", "normal");
                        } else {
                            StatisticUploader.uploadBehavior("request_ab_success", "business_success", "cache_overdue");
                        }
                        SpUtils.getInstance().putString("feature_" + appId, result.dataSignature);
                    }
                    return result.mData;
                })
                .doOnError((Throwable throwable) -> {
                    StatisticUploader.uploadBehavior("request_ab_fail", throwable.getClass().getName(),
                            throwable.getLocalizedMessage(), ResultCallback.getExtraInfo());
                })
                .compose(SchedulerUtils.getIoToMainTransformer());
    }

    /**
     * retryCount lives in the instance, so one RetryWithDelay counts every failure of the stream
     * it is attached to. fetchAbConfig creates a new one on each call.
     */
    private static class RetryWithDelay implements Func1<Observable<? extends Throwable>, Observable<?>> {

        private final int maxRetries;
        private final int delaySeconds;
        private int retryCount;

        public RetryWithDelay(int maxRetries, int delaySeconds) {
            // Network availability is checked only here, once. If the device is offline at
            // construction time, no retries happen even if the network comes back.
            this.maxRetries = !DeviceUtils.isNetworkAvailable() ? 0 : maxRetries;
            this.delaySeconds = delaySeconds;
        }

        @Override
        public Observable<?> call(Observable<? extends Throwable> attempts) {
            return attempts
                    .flatMap((Throwable throwable) -> {
                        // Example with maxRetries 3: failures one to three each wait delaySeconds
                        // and then resubscribe. The fourth failure makes retryCount 4 and passes
                        // the error on.
                        if (++retryCount <= maxRetries) {
                            LogUtils.warn("Retry", delaySeconds + "秒后重试，当前重试次数：" + retryCount);
                            //每隔多少时间进行重试
                            return Observable.timer(delaySeconds, TimeUnit.SECONDS);
                        }
                        return Observable.error(throwable);
                    });
        }
    }

}
