/*
 * Decides whether to offer the rating prompt, using a rated flag and a shown counter in the user
 * preferences. canShowRating allows the prompt only if the user never tapped rate and the dialog
 * was never shown. shouldShowRating ignores the counter and asks the A/B config whether the given
 * scan level qualifies.
 */
package app.rating;

import app.config2.AbConfigManager;
import app.util2.DebugLog;
import app.util2.SpHelper;

public class RatingHelper {

    public static void markRated() {
        SpHelper.openReadingUser().putBoolean("already_click_rating", true);
    }

    public static boolean canShowRating() {
        SpHelper prefs = SpHelper.openReadingUser();
        if (prefs.getBoolean("already_click_rating")) {
            DebugLog.logDebug("已经评分过");
            return false;
        }
        if (prefs.getInt("show_rating_dialog_count", 0) > 0) {
            DebugLog.logDebug("已经展示过评分弹窗");
            return false;
        }
        return true;
    }

    public static boolean shouldShowRating(int scanLevel) {
        if (SpHelper.openReadingUser().getBoolean("already_click_rating")) {
            DebugLog.logDebug("已经评分过");
            return false;
        }
        return AbConfigManager.get().isRateContained(scanLevel);
    }

    public static void recordRatingDialogShown() {
        SpHelper prefs = SpHelper.openReadingUser();
        int count = prefs.getInt("show_rating_dialog_count", 0);
        prefs.putInt("show_rating_dialog_count", count + 1);
    }
}
