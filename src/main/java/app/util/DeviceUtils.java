/*
 * Gathers device facts: root signs, country, a device id, network state and VPN state. Country
 * comes from the SIM operator code via mccToCountry, then from the SIM's ISO code, then from the
 * system locale, with "unknow" when all are empty. isEuropeanCountry prefers a stored IP-based
 * country and checks it against euCountries. The device id is the Android secure id, or a random
 * UUID kept in a file when that id is unusable.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.core.SdkManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

public class DeviceUtils {

    // 测试Key模式
    public static boolean hasTestKeys() {
        // Build.TAGS may be null. A build signed with test keys contains this tag.
        String buildTags = Build.TAGS;
        return buildTags != null && buildTags.contains("test-keys");
    }

    // Superuser.apk文件
    public static boolean hasSuperuserFile() {
        // Returns true as soon as any one of these fixed paths exists. Existence alone counts, and
        // the file is not examined further.
        String[] paths = {"/system/app/Superuser.apk", "/sbin/su", "/system/bin/su",
                "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",
                "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su"};
        for (String path : paths) {
            if ((new File(path)).exists()) return true;
        }
        return false;
    }

    // 是否有su命令
    public static boolean hasSuCommand() {
        Process process = null;
        try {
            // Runs "which su", and any output line means su was found. Any exception, including a
            // missing which binary, counts as false.
            process = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", "su"});
            BufferedReader in = new BufferedReader(new InputStreamReader(
                    process.getInputStream()));
            return in.readLine() != null;
        } catch (Throwable t) {
            return false;
        } finally {
            // The child process is destroyed on every path out of the method, including the early
            // returns.
            if (process != null) process.destroy();
        }
    }

    /**
     * Keys are three-digit mobile country code prefixes of the SIM operator. Values are lowercase
     * ISO country codes.
     */
    public static HashMap<String, String> mccToCountry = new HashMap<>();
    /**
     * Codes are lowercase and are compared after lowercasing in isEuropeanCountry. Both "gb" and
     * "uk" are present, so either spelling matches.
     */
    public static final Set<String> euCountries = new HashSet<>();

    static {
        mccToCountry.put("404", "in");  // 印度
        mccToCountry.put("405", "in");
        mccToCountry.put("310", "us");  // 美国
        mccToCountry.put("460", "cn");  // 中国
        mccToCountry.put("515", "ph");  // 菲律宾
        mccToCountry.put("510", "id");  // 印尼
        mccToCountry.put("724", "br");  // 巴西
        mccToCountry.put("250", "ru");  // 俄罗斯
        mccToCountry.put("334", "mx");  // 墨西哥
        mccToCountry.put("286", "tr");  // 土耳其
        mccToCountry.put("432", "ir");  // 伊朗
        mccToCountry.put("502", "my");  // 马来西亚
        mccToCountry.put("410", "pk");  // 巴基斯坦
        mccToCountry.put("602", "eg");  // 埃及
        mccToCountry.put("470", "bd");  // 孟加拉国
        mccToCountry.put("722", "ar");  // 阿根廷
        mccToCountry.put("214", "es");  // 西班牙
        mccToCountry.put("604", "ma");  // 摩洛哥
        mccToCountry.put("520", "th");  // 泰国
        mccToCountry.put("621", "ng");  // 尼日利亚
        mccToCountry.put("234", "gb");  // 英国
        mccToCountry.put("226", "ro");  // 罗马尼亚

        // 欧洲国家
        euCountries.add("gb");
        euCountries.add("uk");
        euCountries.add("fr");
        euCountries.add("de");
        euCountries.add("it");
        euCountries.add("nl");
        euCountries.add("be");
        euCountries.add("dk");
        euCountries.add("ie");
        euCountries.add("gr");
        euCountries.add("pt");
        euCountries.add("es");
        euCountries.add("at");
        euCountries.add("se");
        euCountries.add("fi");
        euCountries.add("mt");
        euCountries.add("cy");
        euCountries.add("pl");
        euCountries.add("hu");
        euCountries.add("cz");
        euCountries.add("sk");
        euCountries.add("si");
        euCountries.add("ee");
        euCountries.add("lv");
        euCountries.add("lt");
        euCountries.add("ro");
        euCountries.add("bg");
        euCountries.add("hr");
        euCountries.add("lu");
        euCountries.add("ch");
    }

    // 获取国家代码：SIM卡 -> 系统地区
    public static String getCountry() {
        Context context = SdkManager.getContext();
        // The SIM country comes first. The locale is used only when the SIM gives nothing.
        String country = getSimCountry(context);
        if (TextUtils.isEmpty(country)) {
            country = getLocaleCountry(context);
        }
        // The result is uppercased, e.g. "in" from the table becomes "IN". The fallback "unknow"
        // is returned lowercase.
        return TextUtils.isEmpty(country) ? "unknow" : country.toUpperCase();
    }

    public static String getDeviceId() {
        Context context = SdkManager.getContext();
        // When no usable secure id exists, a random UUID is written once to the INSTALLATION file
        // and read back on every later call. The id therefore stays fixed while the app's files
        // directory is kept.
        String androidId = getAndroidId(context);
        if (androidId == null) {
            File installation = new File(context.getFilesDir(), "INSTALLATION");
            if (!installation.exists()) {
                FileUtils.writeBytes(installation, UUID.randomUUID().toString().getBytes());
            }
            // readString returns an empty string if the file cannot be read.
            androidId = FileUtils.readString(installation);
        }
        return androidId;
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // This one specific value is treated as no id, which sends getDeviceId to the file
        // fallback.
        if (id != null && id.toLowerCase().equals("9774d56d682e549c")) {
            id = null;
        }
        return id;
    }

    public static String getCountryFromIp() {
        // Reads the country stored under "country_from_ip" and uppercases it.
        return KeyValueStore.getInstance().getString("country_from_ip").toUpperCase();
    }

    // 获取SIM Card国家
    public static String getSimCountry(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        // Only a ready SIM is inspected. Any other state returns an empty string.
        int state = telephonyManager.getSimState();
        String country = "";
        if (state == TelephonyManager.SIM_STATE_READY) {
            // 获取运营商代码(MCC+MNC)
            String operator = telephonyManager.getSimOperator();
            // 获取SIM卡国家代码
            String countryCode = telephonyManager.getSimCountryIso();
            if (!TextUtils.isEmpty(operator)) {
                // The operator code is MCC plus MNC, so its prefix is matched against the table
                // keys. For example, operator 40445 starts with "404" and maps to "in". All keys
                // are three characters long, so at most one can match.
                for (String key : mccToCountry.keySet()) {
                    if (operator.startsWith(key)) {
                        country = mccToCountry.get(key);
                    }
                }
            }

            // The SIM's ISO code is used only when the operator code matched no key.
            if (TextUtils.isEmpty(country) && !TextUtils.isEmpty(countryCode)) {
                country = countryCode;
            }
        }

        return country;
    }

    // 检测设备是否已ROOT
    public static boolean isRooted() {
        // The checks short-circuit, so the su process runs only when neither file-based check
        // succeeds.
        return hasTestKeys() || hasSuperuserFile() || hasSuCommand();
    }

    // 获取系统地区的国家代码,最多两位
    public static String getLocaleCountry(Context context) {
        // The default locale's country is tried first. The resources' locale is used when that
        // value is not exactly two characters long.
        String country = Locale.getDefault().getCountry();
        if (country.length() != 2) {
            country = context.getResources().getConfiguration().locale.getCountry().toUpperCase();
        }
        // Longer codes are cut to two characters, e.g. "USA" becomes "US". Codes shorter than two
        // characters are returned unchanged.
        return country.length() > 2 ? country.substring(0, 2) : country;
    }

    // 检测是否欧洲国家
    public static boolean isEuropeanCountry() {
        // The IP-based country wins, and the device country is used when it is empty. The value is
        // lowercased to match the set, and "UNKNOW" matches nothing.
        String country = DeviceUtils.getCountryFromIp();
        if (TextUtils.isEmpty(country)) {
            country = DeviceUtils.getCountry();
        }
        return euCountries.contains(country.toLowerCase());
    }

    // 检测是否有SIM卡
    public static boolean hasSim(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int simState = telephonyManager.getSimState();
        // Any state other than absent or unknown counts as having a SIM, including locked and
        // not-ready states.
        boolean hasSim = simState != TelephonyManager.SIM_STATE_ABSENT &&
                simState != TelephonyManager.SIM_STATE_UNKNOWN;
        LogUtils.info("Device", hasSim ? "有SIM卡" : "无SIM卡");
        return hasSim;
    }

    // 检测网络是否可用 - 实时
    public static boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) SdkManager.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service is treated as no network.
        if (connectivityManager == null) {
            return false;
        } else {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // Checks only that the active network reports itself available, not that it reaches
            // any server.
            return activeNetworkInfo != null && activeNetworkInfo.isAvailable();
        }
    }

    // 判断连接VPN - 实时  true:代表连接VPN  false:代表没有连接VPN
    public static boolean isVpnActive() {
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            if (networkInterfaces == null) {
                return false;
            }
            for (NetworkInterface intf : Collections.list(networkInterfaces)) {
                // Only interfaces that are up and have at least one address are considered. A
                // match is by name alone: tun0 or ppp0.
                if (intf.isUp() && intf.getInterfaceAddresses().size() != 0) {
                    LogUtils.info("Device", "NetworkInterface Name: " + intf.getName());
                    if ("tun0".equals(intf.getName()) || "ppp0".equals(intf.getName())) {
                        return true;
                    }
                }
            }
        } catch (Throwable ex) {
            // Any failure while enumerating interfaces is printed and counts as no VPN.
            ex.printStackTrace();
        }
        return false;
    }
}
