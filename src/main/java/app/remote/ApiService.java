/*
 * Retrofit interface for the face endpoints. Each method POSTs its request as a JSON body with
 * caller-built headers and returns the raw HTTP response, leaving verification, decryption and
 * parsing to RemoteClient. The three baby calls share BabyRequest; the older call sends one image
 * and scan sends several.
 */
package app.remote;

import face.model.BabyRequest;
import face.model.ImageRequest;
import face.model.MultiImageRequest;

import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface ApiService {

  @POST("v1/baby")
  Observable<Response<ResponseBody>> createBaby(@HeaderMap Map<String, String> headers, @Body BabyRequest babyRequest);

  @POST("v1/baby/step1")
  Observable<Response<ResponseBody>> babyStep1(@HeaderMap Map<String, String> headers, @Body BabyRequest babyRequest);

  @POST("v1/baby/step2")
  Observable<Response<ResponseBody>> babyStep2(@HeaderMap Map<String, String> headers, @Body BabyRequest babyRequest);

  @POST("v1/older")
  Observable<Response<ResponseBody>> queryOlder(@HeaderMap Map<String, String> headers, @Body ImageRequest imageRequest);

  @POST("v1/scan")
  Observable<Response<ResponseBody>> scan(@HeaderMap Map<String, String> headers, @Body MultiImageRequest multiImageRequest);
}
