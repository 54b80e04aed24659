/*
 * Wraps private-mode SharedPreferences files from the application context behind typed getters and
 * setters. open caches each file in a static map of soft references keyed by name, so repeated
 * opens reuse one SharedPreferences until the garbage collector clears it. Each call still returns
 * a new wrapper. Reads fall back to false, -1 or the empty string unless a default is passed.
 */
package app.util2;

import android.content.Context;
import android.content.SharedPreferences;

import face.master.app.application.App;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

public class SpHelper {
    /**
     * Entries are never removed; a cleared reference stays in the map until open replaces it.
     */
    public static Map<String, SoftReference<SharedPreferences>> instances = new HashMap<>();
    public SharedPreferences preferences;

    public SpHelper(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    // Returns a helper for the named preferences, reusing a cached instance while it is still reachable.
    public static SpHelper open(String name) {
        SharedPreferences preferences = null;
        if (instances.containsKey(name)) {
            // The containsKey check keeps get from returning null for an unknown name; a present
            // entry can still yield null once its reference is cleared.
            preferences = instances.get(name).get();
        }

        if (preferences == null) {
            preferences = App.getAppContext().getSharedPreferences(name, Context.MODE_PRIVATE);
            instances.put(name, new SoftReference<SharedPreferences>(preferences));
        }

        return new SpHelper(preferences);
    }

    public static SpHelper openAbTest() {
        return open("sp_face_master_ab");
    }

    public static SpHelper openReadingUser() {
        return open("sp_face_reading_user");
    }

    /**
     * Opens the same file as openReadingUser.
     */
    public static SpHelper getInstance() {
        return openReadingUser();
    }

    public void putBoolean(String key, boolean value) {
        // commit writes synchronously and waits for the disk write, while the other setters use
        // apply, which returns at once.
        this.getEditor().putBoolean(key, value).commit();
    }

    public boolean getBoolean(String key) {
        return this.preferences.getBoolean(key, false);
    }

    public final SharedPreferences.Editor getEditor() {
        return this.preferences.edit();
    }

    public int getInt(String key) {
        // A result of -1 means either a stored -1 or a missing key; the overload that takes a
        // default tells the two apart.
        return this.preferences.getInt(key, -1);
    }

    public long getLong(String key) {
        return this.preferences.getLong(key, -1L);
    }

    public String getString(String key) {
        return this.preferences.getString(key, "");
    }

    public void putLong(String key, long value) {
        this.getEditor().putLong(key, value).apply();
    }

    public void putInt(String key, int value) {
        this.getEditor().putInt(key, value).apply();
    }

    public void putString(String key, String value) {
        this.getEditor().putString(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return this.preferences.getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return this.preferences.getLong(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return this.preferences.getString(key, defaultValue);
    }
}
