/*
 * Keeps the AB experiment configs in memory, keyed by businessId, inside a singleton that is
 * created lazily. getConfig asks ApiClient.fetchAbConfig for the list. A non-empty result goes to
 * FileUtils.saveObject under "ab.config" and then replaces the map through saveConfigs; an empty
 * result or an error is only logged, and the previous map stays. findConfig reads that map, so it
 * returns null for every id until a fetch has succeeded.
 */
package app.config;

import android.util.ArrayMap;

import app.core.SdkManager;
import app.config.model.AbConfig;
import app.config.model.AbRequestBody;
import app.network.ApiClient;
import app.util.FileUtils;
import app.util.ListUtils;
import app.util.LogUtils;

import java.util.List;

/**
 * ab实验配置管理工具类
 */
public class AbConfigManager {

    /**
     * The tag prefix is read from SdkManager.getUserInfo() during class initialization, so user
     * info must already be available when AbConfigManager is first touched.
     */
    private static String TAG = SdkManager.getUserInfo().tagPrefix + "Config";

    private ArrayMap<String, AbConfig> configMap = new ArrayMap<>();

    public static AbConfigManager get() {
        return ConfigManagerHolder.INSTANCE;
    }

    /**
     * A null or empty list returns before clear(), so the existing entries survive. When a
     * businessId appears twice, the later config wins.
     */
    private void saveConfigs(List<AbConfig> configs) {
        if(ListUtils.isEmpty(configs)) return;
        configMap.clear();
        for(AbConfig config : configs) {
            LogUtils.info(TAG, config.toString());
            configMap.put(config.businessId, config);
        }
    }

    public AbConfig findConfig(String businessId) {
        return configMap == null ? null : configMap.get(businessId);
    }

    public void getConfig() {
        LogUtils.info(TAG, "向服务器请求更新ab配置");
        ApiClient.getInstance().fetchAbConfig(AbRequestBody.create())
                .subscribe(abConfigs -> {
                    if(!ListUtils.isEmpty(abConfigs)) {
                        FileUtils.saveObject("ab.config", abConfigs);
                        LogUtils.info(TAG, "服务器返回AB配置，刷新本地缓存 -------> ");
                        saveConfigs(abConfigs);
                    } else {
                        LogUtils.info(TAG, "服务器返回配置为空");
                    }
                }, throwable -> {
                    LogUtils.warn(TAG, "服务器请求出错：" + throwable.toString());
                });
    }

    /**
     * The holder class delays creating the instance until get() first runs, and JVM class
     * initialization creates it exactly once.
     */
    private static class ConfigManagerHolder {
        private static final AbConfigManager INSTANCE = new AbConfigManager();
    }

    private AbConfigManager() {

    }

}
