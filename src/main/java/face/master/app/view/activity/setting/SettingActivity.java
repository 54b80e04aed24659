/*
 * Settings screen whose public handlers open other screens, compose emails to the feedback
 * address, open a refund-policy page, show a rating dialog or start a purchase. Several of these
 * handlers also log an event through StatisticUploader. Its view-binding class fills the view
 * fields and routes clicks to these handlers, so initViews and onResume depend on those fields
 * already being set. onResume shows or hides the purchase row by VIP status and animates the
 * action icon.
 */
package face.master.app.view.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import carton.emoji.aging.camera.R;

import app.statistic.StatisticUploader;

import app.subscribe.SubscribeManager;
import app.util2.DeviceInfo;
import app.util2.DisplayUtils;
import face.core.app.common.util.AppUtils;

import face.master.app.common.base.BaseActivity;
import face.master.app.view.activity.purchase.PurchaseNewActivity;

public class SettingActivity extends BaseActivity {
  /**
   * Builds an explicit intent for this activity from any Context.
   */
  public static void start(Context context) {
    Intent i = new Intent(context, SettingActivity.class);
    context.startActivity(i);
  }

  public TextView mTvPrivacy;
  public ConstraintLayout toolBar;

  public ImageView mIvAction;

  public ConstraintLayout mClAction;

  public ConstraintLayout mClPurchase;

  public TranslateAnimation mAnimation;

  @Override
  public int getLayoutId() {
    return R.layout.activity_setting;
  }

  @Override
  public void initViews() {
    // The privacy row shows only when DeviceInfo.isEuropeanCountry() is true; otherwise GONE
    // removes it from the layout entirely.
    mTvPrivacy.setVisibility(DeviceInfo.isEuropeanCountry() ? View.VISIBLE : View.GONE);
    // Adds the status bar height to the toolbar's existing top padding, so its content starts
    // below the status bar. The other three paddings stay as they were.
    toolBar.setPadding(
      toolBar.getPaddingLeft(),toolBar.getPaddingTop()+DisplayUtils.getStatusBarHeight(),toolBar.getPaddingRight(),
      toolBar.getPaddingBottom());
  }

  @Override
  public boolean isLightStatusBar() {
    return false;
  }

  public void onBackClick() {
    onBackPressed();
  }

  public void toFeedback() {
    AppUtils.sendFeedback(this);
    StatisticUploader.uploadBehavior("user_feedback", "setting");
  }

  public void toPrivacyPage() {
    PrivacyActivity.start(this);
  }

  public void showAbout() {
    AboutActivity.start(this);
  }

  public void sendRefundRequest() {
    // The last argument is the email subject, so refund and complaint messages differ only by
    // subject.
    AppUtils.sendEmail(this, AppUtils.FEEDBACK_ADDRESS, "Request Refund");
    StatisticUploader.uploadBehavior("click_refund");
  }

  public void showRateDialog() {
    new RateDialogFragment().show(getSupportFragmentManager(), "RateDialogFragment");
    StatisticUploader.uploadBehavior("rate_show", "setting");
  }

  public void showRefundPolicy() {
    AppUtils.openUrl(this,
      "https://docs.example/document/refund-policy");
    StatisticUploader.uploadBehavior("click_refund_policy");
  }

  public void sendComplaint() {
    AppUtils.sendEmail(this, AppUtils.FEEDBACK_ADDRESS, "Complaint and Advice");
    StatisticUploader.uploadBehavior("click_complaint");
  }

  public void startPurchase() {
    PurchaseNewActivity.start(this, "settings");
  }

  @Override
  public void onResume() {
    super.onResume();
    // VIP status is checked on every resume, not once, so a purchase made on another screen hides
    // the row when the user comes back.
    if (!SubscribeManager.isVip()) {
      mClPurchase.setVisibility(View.VISIBLE);

      // The animation is built only on the first non-VIP resume and reused on later ones.
      if (mAnimation == null) {
        // Moves horizontally from -25% to +25% of the icon's own width with no vertical change.
        // REVERSE with INFINITE swings it back and forth without end, each leg taking 300 ms.
        mAnimation = new TranslateAnimation(
          Animation.RELATIVE_TO_SELF, -0.25f,
          Animation.RELATIVE_TO_SELF, 0.25f,
          Animation.RELATIVE_TO_SELF, 0,
          Animation.RELATIVE_TO_SELF, 0);
        mAnimation.setRepeatCount(Animation.INFINITE);
        mAnimation.setRepeatMode(Animation.REVERSE);
        mAnimation.setDuration(300);
      }
      mIvAction.startAnimation(mAnimation);
      // A click on the action area replays the purchase row's click, so both run the listener
      // bound to mClPurchase.
      mClAction.setOnClickListener(view -> mClPurchase.performClick());
    } else {
      mClPurchase.setVisibility(View.GONE);
    }
  }
}
