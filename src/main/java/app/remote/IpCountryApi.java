/*
 * Retrofit GET that asks for the caller's country by IP, taking headers and a token query
 * parameter. RemoteClient signs the headers with that same token.
 */
package app.remote;

import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Query;

public interface IpCountryApi {
  @GET("info/ip/country")
  Observable<Response<ResponseBody>> getCountryByIp(@HeaderMap Map<String,String> headerMap, @Query("token")String token);
}
