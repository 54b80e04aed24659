/*
 * Copies the integer switches and rate list of one AbConfig record into user preferences and
 * serves them back through getters. applyRemoteConfig reads the record from
 * app.config.AbConfigManager, a different class with the same simple name, and must run before the
 * getters return anything but their default of 0. The only instance comes from get(), which the
 * holder class builds on first use.
 */
package app.config2;

import android.text.TextUtils;

import app.config.model.AbConfig;
import app.statistic.StatisticUploader;
import app.util2.DebugLog;
import app.util2.SpHelper;

public class AbConfigManager {
  public static AbConfigManager get() {
    return InstanceHolder.INSTANCE;
  }

  private static class InstanceHolder {
    private static final AbConfigManager INSTANCE = new AbConfigManager(new ConfigAccessToken());
  }

  private final SpHelper prefs = SpHelper.openReadingUser();

  private AbConfigManager(ConfigAccessToken token) {
    // The token carries no data; this constructor only delegates to the empty private one.
    this();
  }

  private int getConfigInt(AbConfig config, String key) {
    return getConfigIntOrDefault(config, key, 0);
  }

  /**
   * A null config or an empty field gives defaultValue, e.g. "" gives 0 and "3" gives 3; a
   * non-numeric value makes Integer.parseInt throw NumberFormatException.
   */
  private int getConfigIntOrDefault(AbConfig abConfig, String field, int defaultValue) {
    String value = abConfig == null ? "" : abConfig.getField(field);
    return !TextUtils.isEmpty(value) ? Integer.parseInt(value) : defaultValue;
  }

  public boolean isRateContained(int type) {
    String key = "contain_rate_" + type;
    return prefs.getBoolean(key);
  }

  /**
   * Each ';'-separated piece becomes a flag, e.g. "2;5" sets contain_rate_2 and contain_rate_5, so
   * isRateContained(5) is true; flags are only ever set to true here.
   */
  private void saveRates(String rates) {
    if (TextUtils.isEmpty(rates)) return;
    for (String s : rates.split(";")) {
      String key = "contain_rate_" + s;
      prefs.putBoolean(key, true);
    }
  }

  public void applyRemoteConfig() {
    AbConfig abConfig = app.config.AbConfigManager.get().findConfig("186127952703500288");
    // If no record is found, nothing is written and the previously stored values stay in effect.
    if (abConfig == null) return;
    DebugLog.logInfo("AbConfig", "应用配置成功： " + abConfig);
    prefs.putInt("old_config", getConfigInt(abConfig, "age"));
    prefs.putInt("baby_config", getConfigInt(abConfig, "baby"));
    prefs.putInt("face_config", getConfigInt(abConfig, "face"));
    prefs.putInt("beauty_config", getConfigInt(abConfig, "beauty"));
    prefs.putInt("emoji", getConfigInt(abConfig, "emoji"));
    saveRates(abConfig.getField("rate"));
    StatisticUploader.uploadBehavior("setup_config", "apply_function", abConfig.getField("type"));
  }

  public int getOldConfig() {
    return prefs.getInt("old_config", 0);
  }

  public int getBabyConfig() {
    return prefs.getInt("baby_config", 0);
  }

  public int getFaceConfig() {
    return prefs.getInt("face_config", 0);
  }

  public int getBeautyConfig() {
    return prefs.getInt("beauty_config", 0);
  }

  public int getEmojiConfig() {
    return prefs.getInt("emoji", 0);
  }

  private AbConfigManager() {}
}
