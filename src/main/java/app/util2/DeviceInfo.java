/*
 * Works out the device's country code and a stable device identifier. getCountry tries the SIM
 * first: a prefix match of the SIM operator against mccCountryMap, then the SIM's ISO code.
 * Otherwise it uses the locale, and returns the result upper-cased, or "unknow" when nothing is
 * found. isEuropeanCountry prefers a country stored in preferences and checks it against
 * DeviceUtils.euCountries. getDeviceId uses ANDROID_ID, or else a random UUID written once to an
 * INSTALLATION file and read back on later calls.
 */
package app.util2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.util.DeviceUtils;

import face.master.app.application.App;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

public class DeviceInfo {

    /**
     * Keys are matched as prefixes of the SIM operator string, which begins with the mobile
     * country code.
     */
    public static HashMap<String, String> mccCountryMap = new HashMap<>();
    public static final Set<String> countryCodes = new HashSet<>();
    static {
        mccCountryMap.put("404", "");
        mccCountryMap.put("405", "");
        mccCountryMap.put("310", "");
        mccCountryMap.put("460", "");
        mccCountryMap.put("515", "");
        mccCountryMap.put("510", "");
        mccCountryMap.put("724", "");
        mccCountryMap.put("250", "");
        mccCountryMap.put("334", "");
        mccCountryMap.put("286", "");
        mccCountryMap.put("432", "");
        mccCountryMap.put("502", "");
        mccCountryMap.put("410", "");
        mccCountryMap.put("602", "");
        mccCountryMap.put("470", "");
        mccCountryMap.put("722", "");
        mccCountryMap.put("214", "");
        mccCountryMap.put("604", "");
        mccCountryMap.put("520", "");
        mccCountryMap.put("621", "");
        mccCountryMap.put("234", "");
        mccCountryMap.put("226", "");

        countryCodes.add("");
        countryCodes.add("");
        countryCodes.add("");
        countryCodes.add("");
        countryCodes.add("");
        countryCodes.add("");
        countryCodes.add("");
        countryCodes.add("");
        countryCodes.add("");
        countryCodes.add("");
        countryCodes.add("");
        countryCodes.add("");
        countryCodes.add("");
        countryCodes.add("");
        countryCodes.add("");
        countryCodes.add("");
        countryCodes.add("");
        countryCodes.add("");
        countryCodes.add("");
        countryCodes.add("");
        countryCodes.add("");
        countryCodes.add("");
        countryCodes.add("ee");
        countryCodes.add("");
        countryCodes.add("");
        countryCodes.add("");
        countryCodes.add("");
        countryCodes.add("");
        countryCodes.add("");
        countryCodes.add("");
    }

    /**
     * Upper-cases whichever source answered, so a locale country of "de" comes back as "DE".
     */
    public static String getCountry() {
        Context context = App.getAppContext();
        String country = getSimCountry(context);
        if (TextUtils.isEmpty(country)) {
            country = getLocaleCountry(context);
        }
        if (TextUtils.isEmpty(country)) {
            return "unknow";
        }
        return country.toUpperCase();
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id == null || id.toLowerCase().equals("")) {
            return null;
        }
        return id;
    }

    /**
     * Consulted only when the SIM state is ready; otherwise nothing is returned and getCountry
     * falls back to the locale. Every key is three characters long, so at most one key can prefix
     * the operator, even though the loop doesn't break. The SIM's ISO code is used when the lookup
     * yields nothing.
     */
    public static String getSimCountry(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String simCountry = "";
        if (manager.getSimState() == TelephonyManager.SIM_STATE_READY) {
            String operator = manager.getSimOperator();
            String simCountryIso = manager.getSimCountryIso();
            if(!TextUtils.isEmpty(operator)){
                Set<String> keys = mccCountryMap.keySet();
                for (String key: keys) {
                    if (operator.startsWith(key) )  {
                        simCountry =  mccCountryMap.get(key);
                    }
                }
            }
            if(TextUtils.isEmpty(simCountry) && !TextUtils.isEmpty(simCountryIso)){
                simCountry =  simCountryIso;
            }
        }
        return simCountry;
    }

    /**
     * Prefers the default Locale. If its country isn't exactly two characters, such as a
     * three-digit region code like "419", it uses the configuration locale's country, upper-cased.
     * Anything longer than two characters is then cut to its first two, so "419" would become
     * "41".
     */
    public static String getLocaleCountry(Context context) {
        String localeCountry = Locale.getDefault().getCountry();
        if (localeCountry.length() != 2) {
            localeCountry = context.getResources().getConfiguration().locale.getCountry().toUpperCase();
        }
        if (localeCountry.length() > 2) {
            localeCountry = localeCountry.substring(0, 2);
        }
        return localeCountry;
    }

    /**
     * Prefers the country saved under country_from_ip over the SIM or locale. The value is
     * lower-cased before the lookup, so euCountries must hold lower-case codes.
     */
    public static boolean isEuropeanCountry(){
        String country = SpHelper.openReadingUser().getString("country_from_ip");
        if(TextUtils.isEmpty(country)){
            country = getCountry();
        }
        return DeviceUtils.euCountries.contains(country.toLowerCase());
    }

    /**
     * The UUID is written only when the file is absent, so later calls and app restarts read back
     * the same value until app data is cleared. If the write or read fails, readText's fallback
     * string is returned instead.
     */
    public static String getDeviceId(Context context) {
        String androidId = getAndroidId(context);
        if (androidId == null) {
            File installation = new File(context.getFilesDir(), "INSTALLATION");
            if (!installation.exists()) {
                String uuid = UUID.randomUUID().toString();
                FileUtils.writeBytes(installation, uuid.getBytes());
            }
            androidId = FileUtils.readText(installation);
        }
        return androidId;
    }

}
