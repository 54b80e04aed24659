/*
 * Binds SettingActivity's layout after the base binding has run. For each id it either stores a
 * typed view in an activity field, attaches a click listener built from this binding and the
 * activity, or does both. Each clickable view is also kept in a field of this class.
 */
package face.master.app.view.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import carton.emoji.aging.camera.R;

import butterknife.internal.Utils;

import app.setting.listener.SettingSendRefundClickListener;
import app.setting.listener.SettingSendComplaintClickListener;
import app.setting.listener.SettingPrivacyPageClickListener;
import app.setting.listener.SettingPurchaseClickListener;
import app.setting.listener.SettingBackClickListener;
import app.setting.listener.SettingFeedbackClickListener;
import app.setting.listener.SettingAboutClickListener;
import app.setting.listener.SettingRateClickListener;
import app.setting.listener.SettingRefundClickListener;

import face.master.app.common.base.BaseActivity_ViewBinding;

public class SettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  public SettingActivity activity;

  public View privacyView;

  public View purchaseView;

  public View backView;

  public View feedbackView;

  public View aboutView;

  public View rateUsView;

  public View policyView;

  public View refundView;

  public View complaintView;

  public SettingActivity_ViewBinding(final SettingActivity activity, View view) {
    // The base binding runs first, so any views it handles are bound before this class's own.
    super(activity, view);

    this.activity = activity;

    View view2;
    // Butterknife's findRequiredView throws with this description if the id is missing from the
    // layout. One lookup serves both the typed field and the listener.
    view2 = Utils.findRequiredView(view, R.id.tv_setting_privacy, "field 'mTvPrivacy' and method 'toPrivacyPage'");
    // The same view is cast to TextView for the activity field, while the untyped reference keeps
    // the listener.
    activity.mTvPrivacy = Utils.castView(view2, R.id.tv_setting_privacy, "field 'mTvPrivacy'", TextView.class);
    privacyView = view2;
    view2.setOnClickListener(new SettingPrivacyPageClickListener(this, activity));
    // toolBar, mIvAction and mClAction are bound as fields only, with no listener here. mClAction
    // gets its click handler in SettingActivity.onResume.
    activity.toolBar = Utils.findRequiredViewAsType(view, R.id.ll_title, "field 'toolBar'", ConstraintLayout.class);
    activity.mIvAction = Utils.findRequiredViewAsType(view, R.id.iv_action, "field 'mIvAction'", ImageView.class);
    activity.mClAction = Utils.findRequiredViewAsType(view, R.id.cl_action, "field 'mClAction'", ConstraintLayout.class);
    // This listener is the one SettingActivity.onResume triggers through performClick when the
    // action area is tapped.
    view2 = Utils.findRequiredView(view, R.id.cl_purchase, "field 'mClPurchase' and method 'startPurchase'");
    activity.mClPurchase = Utils.castView(view2, R.id.cl_purchase, "field 'mClPurchase'", ConstraintLayout.class);
    purchaseView = view2;
    view2.setOnClickListener(new SettingPurchaseClickListener(this, activity));
    // From here on, the views get listeners only and set no activity field.
    view2 = Utils.findRequiredView(view, R.id.setting_back, "method 'onBackClick'");
    backView = view2;
    view2.setOnClickListener(new SettingBackClickListener(this, activity));
    view2 = Utils.findRequiredView(view, R.id.tv_setting_feedback, "method 'toFeedback'");
    feedbackView = view2;
    view2.setOnClickListener(new SettingFeedbackClickListener(this, activity));
    view2 = Utils.findRequiredView(view, R.id.tv_setting_about, "method 'showAbout'");
    aboutView = view2;
    view2.setOnClickListener(new SettingAboutClickListener(this, activity));
    view2 = Utils.findRequiredView(view, R.id.tv_setting_rate_us, "method 'showRateDialog'");
    rateUsView = view2;
    view2.setOnClickListener(new SettingRateClickListener(this, activity));
    // The policy row takes SettingRefundClickListener, while the refund row below takes
    // SettingSendRefundClickListener.
    view2 = Utils.findRequiredView(view, R.id.tv_setting_policy, "method 'showRefundPolicy'");
    policyView = view2;
    view2.setOnClickListener(new SettingRefundClickListener(this, activity));
    view2 = Utils.findRequiredView(view, R.id.tv_setting_refund, "method 'sendRefundRequest'");
    refundView = view2;
    view2.setOnClickListener(new SettingSendRefundClickListener(this, activity));
    view2 = Utils.findRequiredView(view, R.id.tv_setting_complaint, "method 'sendComplaint'");
    complaintView = view2;
    view2.setOnClickListener(new SettingSendComplaintClickListener(this, activity));
  }
}
