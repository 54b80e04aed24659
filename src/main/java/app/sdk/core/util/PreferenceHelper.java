package app.sdk.core.util;

import android.content.SharedPreferences;

import app.util2.SpHelper;

/**
 * SdkManager's store for the first-install and server-install times, kept in the SDK half's
 * "sp_face_master_ab" preferences.
 */
public class PreferenceHelper extends SpHelper {

    public PreferenceHelper(SharedPreferences preferences) {
        super(preferences);
    }

    public static PreferenceHelper getInstance() {
        return new PreferenceHelper(SpHelper.openAbTest().preferences);
    }
}
