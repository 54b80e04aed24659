/*
 * Shows a star-rating dialog. Three factories set the source label and, for two of them, a dismiss
 * callback; showRateDialog and showQuitRateDialog also record the showing with RatingHelper, while
 * showRateDialogForCode does not. A rating of 4 or more thanks the user, closes the dialog and
 * opens the store; a lower rating reveals the feedback button. The back key is swallowed, so only
 * the close or feedback view, or a high rating, closes the dialog.
 */
package face.master.app.view.activity.setting;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import carton.emoji.aging.camera.R;

import app.statistic.StatisticUploader;

import face.master.app.common.base.BaseDialogFragment;

import app.rating.RatingHelper;
import face.core.app.common.util.AppUtils;
import app.util2.ScheduleUtil;

public class RateDialogFragment extends BaseDialogFragment<AppCompatActivity> {

  public RatingBar mRatingBar;
  public TextView mTvFeedback;
  /**
   * source tags every event this dialog logs.
   */
  public String source;

  public static void showRateDialog(FragmentManager fragmentManager, Runnable dismissCallback) {
    RateDialogFragment fragment = new RateDialogFragment();
    fragment.dismissCallback = dismissCallback;
    fragment.source = "close_result_page";
    fragment.show(fragmentManager, "RateDialogFragment");
    RatingHelper.recordRatingDialogShown();
    StatisticUploader.uploadBehavior("rate_show", fragment.source);
  }

  /**
   * No dismiss callback is set, so nothing extra runs when this dialog closes.
   */
  public static void showQuitRateDialog(FragmentManager fragmentManager) {
    RateDialogFragment fragment = new RateDialogFragment();
    fragment.source = "quit";
    fragment.show(fragmentManager, "RateDialogFragment");
    RatingHelper.recordRatingDialogShown();
    StatisticUploader.uploadBehavior("rate_show", fragment.source);
  }

  public static void showRateDialogForCode(
      FragmentManager fragmentManager, int code, Runnable dismissCallback) {
    RateDialogFragment fragment = new RateDialogFragment();
    fragment.dismissCallback = dismissCallback;
    // The numeric code becomes the label, for example 4 becomes "4".
    fragment.source = String.valueOf(code);
    fragment.show(fragmentManager, "RateDialogFragment");
    StatisticUploader.uploadBehavior("rate_show", fragment.source);
  }

  @Override
  public void initViews() {
    mRatingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
      // Programmatic changes are ignored, including the setRating call below, which would
      // otherwise call this listener again.
      if (!fromUser) {
        return;
      }
      float rate = rating;
      // Adding 0.5 and truncating rounds to the nearest star, with a floor of 1: 3.5 becomes 4,
      // 2.4 becomes 2 and 0.4 becomes 1.
      rate += 0.5f;
      int currentRating = Math.max((int) rate, 1);
      ratingBar.setRating(currentRating);
      if (currentRating >= 4) {
        Toast.makeText(hostActivity, R.string.rate_to_GP_toast, Toast.LENGTH_SHORT).show();
        StatisticUploader.uploadBehavior("rate_GP", source);
        // The dialog is dismissed first, and the store opens 100 ms later.
        dismissAllowingStateLoss();
        ScheduleUtil.delay(100L, () -> AppUtils.openStore(hostActivity));
      } else {
        mTvFeedback.setVisibility(View.VISIBLE);
      }
      StatisticUploader.uploadBehavior("rate_star", String.valueOf(currentRating), source);
      // Any rating made by the user, high or low, marks the app as rated.
      RatingHelper.markRated();
    });
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_rate_dialog;
  }

  @Override
  public boolean onBackPressed() {
    // Returning true consumes the back press, so the dialog stays open.
    return true;
  }

  //click feedback and btn close
  public void onClose(View v) {
    // The feedback view also goes through this method; it sends feedback before the shared
    // dismiss.
    if (v.getId() == R.id.tv_send_feedback) {
      AppUtils.sendFeedback(hostActivity);
      StatisticUploader.uploadBehavior("user_feedback", "rate_show");
    }
    dismissAllowingStateLoss();
  }
}
