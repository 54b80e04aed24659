package app.util;

import android.content.SharedPreferences;

import app.util2.SpHelper;

/**
 * The "sp_face_reading_user" preferences, where RemoteClient stores country_from_ip. getString
 * returns "" for a missing key.
 */
public class KeyValueStore extends SpHelper {

    public KeyValueStore(SharedPreferences preferences) {
        super(preferences);
    }

    public static KeyValueStore getInstance() {
        return new KeyValueStore(SpHelper.openReadingUser().preferences);
    }
}
