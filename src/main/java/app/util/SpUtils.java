package app.util;

import android.content.SharedPreferences;

import app.util2.SpHelper;

/**
 * The SDK half's key/value store: the same "sp_face_master_ab" preferences that
 * SpHelper.openAbTest() opens, so a change_time flag written by either half is read here.
 */
public class SpUtils extends SpHelper {

    public SpUtils(SharedPreferences preferences) {
        super(preferences);
    }

    public static SpUtils getInstance() {
        return new SpUtils(SpHelper.openAbTest().preferences);
    }
}
