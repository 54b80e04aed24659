package app.network;

import app.core.SdkManager;
import app.util.FileUtils;
import app.util.LogUtils;
import app.util.RsaUtils;

import carton.emoji.aging.camera.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * 请求帮助类
 */
public final class HttpHelper {


    /**
     * The feature argument is the stored feature value, sent as X-APP-FEATURE, while X-APP-VERSION
     * carries versionCode. The signed string lists keys alphabetically and uses the same timestamp
     * as the header. If encryption throws, the signature is an empty string.
     */
    public static Map<String, String> buildHeaders(String token, String feature) {
        String appId = SdkManager.getUserInfo().mAppId;
        String appVersion = String.valueOf(SdkManager.getUserInfo().versionCode);
        String timestamp = String.valueOf(System.currentTimeMillis());
        //生成签名
        String source = String.format("appId=%s&timestamp=%s&token=%s&version=%s", appId, timestamp, token, appVersion);
        String signature = "";
        try {
            signature = RsaUtils.encryptByPublicKey(source, FileUtils.readRawString(R.raw.key));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("X-APP-TIMESTAMP", timestamp);
        headers.put("X-APP-VERSION", appVersion);
        headers.put("X-APP-ID", appId);
        headers.put("X-APP-SIGNATURE", signature);
        headers.put("X-APP-FEATURE", feature);
        return headers;
    }

    /**
     * Returns an empty string on any failure, including a missing body, so callers never see an
     * exception from here.
     */
    public static String decryptBody(Response<ResponseBody> response) {
        String decryptResult = "";
        try {
            String content = Objects.requireNonNull(response.body()).string();
            decryptResult = RsaUtils.decryptByPublicKey(content, FileUtils.readRawString(R.raw.key));
            LogUtils.debug("HttpHelper", "decryptResult = " + decryptResult);
            return decryptResult;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decryptResult;
    }

}
