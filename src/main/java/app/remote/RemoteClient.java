/*
 * Builds one shared set of Retrofit services and exposes RxJava calls for the face endpoints, plus
 * an IP-to-country lookup. Each face call signs headers with its request's token through
 * RequestUtils, posts through ApiService, and maps the raw response with ResponseMapper.
 * ResponseMapper verifies and decrypts the body, parses the ApiResponse envelope and emits its
 * data. Both reply paths pass the server timestamp to checkClockDrift. The singleton is created
 * when getInstance is first called, and that is when the region check picks the statistics host.
 */
package app.remote;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.util2.CrashLogger;
import app.util2.DebugLog;
import app.util2.DeviceInfo;
import app.util2.ResourceUtils;
import app.util2.ScheduleUtil;
import app.util2.SpHelper;

import carton.emoji.aging.camera.R;

import face.model.BabyRequest;
import face.model.FaceResult;
import face.model.ImageRequest;
import face.model.MultiImageRequest;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import rx.Observable;
import rx.functions.Func1;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RemoteClient {
  public static RemoteClient getInstance() {
    return RemoteClient.InstanceHolder.get();
  }

  private static class InstanceHolder {
    private static final RemoteClient INSTANCE = new RemoteClient();

    public static RemoteClient get() {
      return INSTANCE;
    }
  }

  private StatisticsApi statisticsApi;
  private IpCountryApi ipCountryApi;
  private ApiService apiService;
  private Gson gson;

  private Gson getGson() {
    return gson;
  }

  /**
   * This runs inside Observable.map, so an exception thrown here reaches the subscriber's error
   * callback instead of emitting a value.
   */
  class ResponseMapper implements Func1<Response<ResponseBody>, FaceResult> {
    @Override
    public FaceResult call(Response<ResponseBody> response) {
      String content = RequestUtils.verifyAndExtract(response);
      // A plain FaceResult.class would lose the ApiResponse generic type to erasure; the TypeToken
      // subclass keeps it.
      Type type = new AppResponseType().getType();
      ApiResponse<FaceResult> appResponse = getGson().fromJson(content, type);
      // A reply fails when success is false or data is absent, and the server message becomes the
      // exception text; the drift check below runs only for successful replies.
      if (!appResponse.success || appResponse.mData == null) {
        throw new RuntimeException(appResponse.message);
      }
      checkClockDrift(appResponse.timestamp);
      return appResponse.mData;
    }
  }

  /**
   * cert is a raw resource id. With 0 the platform's default trust is used; any other id builds a
   * trust store whose only entry is that certificate. Full request and response bodies are logged
   * only when debug logging is on.
   */
  private OkHttpClient createHttpClient(int cert) {
    HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
    interceptor.setLevel(
        DebugLog.debugEnabled ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    builder.readTimeout(30, TimeUnit.SECONDS)
        .connectTimeout(30, TimeUnit.SECONDS)
        .addNetworkInterceptor(interceptor);

    // Trust only the certificate bundled as a raw resource
    if (cert != 0) {
      try {
        CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        // Loading with null creates an empty store, so the bundled certificate becomes its sole
        // entry under the alias "0".
        keyStore.load(null);
        InputStream in = ResourceUtils.openRawResource(cert);
        String certificateAlias = Integer.toString(0);
        keyStore.setCertificateEntry(certificateAlias, certificateFactory.generateCertificate(in));
        try {
          in.close();
        } catch (IOException e) {
          e.printStackTrace();
        }

        SSLContext sslContext = SSLContext.getInstance("TLS");
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(
            TrustManagerFactory.getDefaultAlgorithm());
        trustManagerFactory.init(keyStore);
        // The trust managers come from the one-certificate store, so server chains must lead to
        // that certificate.
        sslContext.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());
        builder.sslSocketFactory(sslContext.getSocketFactory());
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return builder.build();
  }

  /**
   * European-region devices send statistics to a separate host with default trust, while others
   * use the statistics certificate. The IP-country client uses the ab certificate, and the face
   * client uses default trust.
   */
  private RemoteClient() {
      if (DeviceInfo.isEuropeanCountry()) {
        statisticsApi = createService("https://statistics-eu.tracking-host.example/v1/",
            createHttpClient(0), StatisticsApi.class);
      } else {
        statisticsApi = createService("https://statistics.tracking-host.example/v1/",
            createHttpClient(R.raw.statistics), StatisticsApi.class);
      }
      ipCountryApi = createService("https://ab.service-host.example/v1/", createHttpClient(R.raw.ab), IpCountryApi.class);
      apiService = createService("https://face.service-host.example/", createHttpClient(0), ApiService.class);
      GsonBuilder builder = new GsonBuilder();
      // Only ResponseMapper uses this lenient instance; fetchCountryFromIp parses with a fresh
      // default Gson.
      builder.setLenient();
      gson = builder.create();
  }

  /**
   * Each service gets its own base URL and OkHttpClient. Retrofit needs the base URL to end in
   * '/', and every caller here passes one that does.
   */
  private <T> T createService(String api, OkHttpClient client, Class<T> tClass) {
    Retrofit.Builder builder = new Retrofit.Builder();
    return builder.baseUrl(api)
        .client(client)
        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(tClass);
  }

  /**
   * The Retrofit Observable is cold, so nothing is sent until subscription. The headers are built
   * now, so their timestamp is the time of this call.
   */
  public Observable<FaceResult> queryOlder(ImageRequest imageRequest) {
    Map<String, String> headers = RequestUtils.buildSignedHeaders(imageRequest.token);
    return apiService.queryOlder(headers, imageRequest)
        .map(new ResponseMapper());
  }

  public Observable<FaceResult> scan(MultiImageRequest multiImageRequest) {
    Map<String, String> headers = RequestUtils.buildSignedHeaders(multiImageRequest.token);
    return apiService.scan(headers, multiImageRequest)
        .map(new ResponseMapper());
  }

  public Observable<FaceResult> createBaby(BabyRequest babyRequest) {
    Map<String, String> headers = RequestUtils.buildSignedHeaders(babyRequest.token);
    return apiService.createBaby(headers, babyRequest)
        .map(new ResponseMapper());
  }

  public Observable<FaceResult> babyStep1(BabyRequest babyRequest) {
    Map<String, String> headers = RequestUtils.buildSignedHeaders(babyRequest.token);
    return apiService.babyStep1(headers, babyRequest)
        .map(new ResponseMapper());
  }

  public Observable<FaceResult> babyStep2(BabyRequest babyRequest) {
    Map<String, String> headers = RequestUtils.buildSignedHeaders(babyRequest.token);
    return apiService.babyStep2(headers, babyRequest)
        .map(new ResponseMapper());
  }


  // Flags a device clock that differs from the server time by more than three hours
  private void checkClockDrift(long timestamp) {
    // Positive drift means the device clock is ahead. Example: a device four hours ahead gives
    // 14,400,000 ms, which is above the 10,800,000 ms limit, so change_time is set; nothing here
    // resets it.
    long drift = System.currentTimeMillis() - timestamp;
    if (Math.abs(drift) > 1000*60*60*3) {
      SpHelper.openAbTest().putBoolean("change_time", true);
    }
  }

  /**
   * This is fire-and-forget. A fresh random UUID serves both as the signed token and as the query
   * parameter, and the emitted country is stored in reading-user preferences under
   * country_from_ip.
   */
  public void fetchCountryFromIp() {
    String token = UUID.randomUUID().toString();
    Map<String, String> headers = RequestUtils.buildSignedHeaders(token);
    ipCountryApi.getCountryByIp(headers, token)
        .map(ret -> {
          String content = RequestUtils.verifyAndExtract(ret);
          Type type = new CountryResponseType().getType();
          ApiResponse<String> countryResponse = new Gson().fromJson(content, type);
          checkClockDrift(countryResponse.timestamp);
          return countryResponse.mData;
        })
        .compose(ScheduleUtil.getTransformer())
        .subscribe(ipCountry -> {
          DebugLog.logWarning("getCountryFromIp: " + ipCountry);
          SpHelper.openReadingUser().putString("country_from_ip", ipCountry);
        }, CrashLogger::reportAsync);
  }
}
