/*
 * Signs outgoing requests and checks incoming replies with an RSA key read from a raw resource.
 * buildSignedHeaders encrypts a query-style string of app id, timestamp, token and version into
 * X-APP-SIGNATURE and adds the matching plain headers. verifyAndExtract decrypts the reply's
 * signature header and body with the same key resource. It accepts the body only when the header's
 * timestamp equals X-APP-TIMESTAMP and its contentMd5 equals the MD5 of the decrypted body.
 */
package app.remote;

import android.util.Base64;

import app.util2.CrashLogger;
import app.util2.FileUtils;
import app.util2.HashUtils;
import app.util2.ResourceUtils;
import app.util2.RsaUtil;

import carton.emoji.aging.camera.R;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import retrofit2.Response;

public final class RequestUtils {


  // Decrypts the body and checks it against the timestamp and MD5 carried in the signature header
  public static String verifyAndExtract(Response<ResponseBody> response) {
    Headers headers = response.headers();
    String appSignature = headers.get("X-APP-SIGNATURE");
    String appTimestamp = headers.get("X-APP-TIMESTAMP");
    // This stays empty unless every check passes. Every exception, including the check failures
    // thrown below, is caught and reported, so callers get "" instead of an exception.
    String content = "";
    try {
      String body = Objects.requireNonNull(response.body()).string();
      String header = RsaUtil.decryptRsa(appSignature,
          ResourceUtils.readRawResource(R.raw.key));
      String decrypted = RsaUtil.decryptRsa(body,
          ResourceUtils.readRawResource(R.raw.key));
      // The decrypted header must hold pairs such as timestamp=...&contentMd5=.... Their order
      // does not matter, other keys are ignored, and fewer than two pairs is rejected at once.
      String[] headerItems = header.split("&");
      if (headerItems.length < 2) {
        throw new RuntimeException("客户端可能遭到篡改或伪造了服务端返回");
      }
      boolean timestampVerified = false;
      boolean contentVerified = false;
      for (String kv : headerItems) {
        // A pair without '=' gives index -1, and substring(0, -1) then throws, which ends as an
        // empty result.
        int index = kv.indexOf("=");
        String k = kv.substring(0, index);
        String v = kv.substring(index + 1);
        if (Objects.equals("timestamp", k)) {
          if (!Objects.equals(appTimestamp, v)) {
            throw new RuntimeException("客户端可能遭到篡改或伪造了服务端返回");
          }
          timestampVerified = true;
        } else if (Objects.equals("contentMd5", k)) {
          if (!Objects.equals(HashUtils.md5(decrypted), v)) {
            throw new RuntimeException("客户端可能遭到篡改或伪造了服务端返回");
          }
          contentVerified = true;
        }
      }
      // Both keys must appear, so two unrelated pairs pass the length check but fail here.
      if (!timestampVerified || !contentVerified) {
        throw new RuntimeException("客户端可能遭到篡改或伪造了服务端返回");
      }
      content = decrypted;
    } catch (Exception e) {
      CrashLogger.reportAsync(e);
      e.printStackTrace();
    }
    return content;
  }

  /**
   * Resolves a class and a static no-argument method from Base64-encoded names and invokes it
   * reflectively. It returns the String result encoded URL-safe, without line breaks. A failure or
   * a non-String result encodes an empty name instead.
   */
  public static String getPackageName() {
    String packageName = "";
    try {
      Class<?> clazz = Class.forName(FileUtils.decodeBase64("ZmFjZS5tYXN0ZXIuYXBwLmFwcGxpY2F0aW9uLkFwcA=="));
      Method getPackageMethod = clazz.getMethod(FileUtils.decodeBase64("Z2V0UGFja2FnZQ=="));
      Object result = getPackageMethod.invoke(null);
      if (result instanceof String) {
        packageName = (String) result;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return new String(Base64.encode(packageName.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP));
  }

  /**
   * With token "t" and current time T, the plaintext is
   * appId=YOUR_APP_ID&timestamp=T&token=t&version=7. The same T goes into X-APP-TIMESTAMP, so the
   * server can match it. If encryption throws, the signature header is sent empty.
   */
  public static Map<String, String> buildSignedHeaders(String token) {
    String message = "appId=%s&timestamp=%s&token=%s&version=%s";
    String timestamp = "" + System.currentTimeMillis();
    message = String.format(message, "YOUR_APP_ID", timestamp, token, "7");
    String signature = "";
    try {
      signature = RsaUtil.encryptRsa(message,
          ResourceUtils.readRawResource(R.raw.key));
    } catch (Exception e) {
      CrashLogger.reportAsync(e);
      e.printStackTrace();
    }
    Map<String, String> headers = new HashMap<>();
    headers.put("X-APP-TIMESTAMP", timestamp);
    headers.put("X-APP-VERSION", "7");
    headers.put("X-APP-ID", "YOUR_APP_ID");
    headers.put("X-APP-SIGNATURE", signature);
    headers.put("X-APP-IDENTIFYING", RequestUtils.getPackageName());
    return headers;
  }
}
