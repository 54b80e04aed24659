package app.abtest;

import app.util2.SpHelper;

/**
 * The user's A/B type, "a" or "b", kept in "sp_face_reading_user". It is "" until
 * assignRandomUserType has run.
 */
public class AbTestManager {

    private static final AbTestManager INSTANCE = new AbTestManager();

    public static AbTestManager get() {
        return INSTANCE;
    }

    // Puts the user in group a or b with equal chance.
    public void assignRandomUserType() {
        setUserType(Math.random() < 0.5 ? "a" : "b");
    }

    public String getUserType() {
        return SpHelper.openReadingUser().getString("user_type");
    }

    public void setUserType(String userType) {
        SpHelper.openReadingUser().putString("user_type", userType);
    }
}
