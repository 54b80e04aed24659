/*
 * Binds the About layout into AboutActivity after the base class binding has run. It fills the
 * version text, app name and toolbar fields. It attaches listeners to the back, icon, terms and
 * privacy views, and keeps each clicked view in a field.
 */
package face.master.app.view.activity.setting;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import carton.emoji.aging.camera.R;

import butterknife.internal.Utils;

import app.setting.listener.AboutBackClickListener;
import app.setting.listener.AboutIconClickListener;
import app.setting.listener.AboutTermsClickListener;
import app.setting.listener.AboutPrivacyClickListener;

import face.master.app.common.base.BaseActivity_ViewBinding;
import face.master.app.view.widget.CustomFontTextView;

public class AboutActivity_ViewBinding extends BaseActivity_ViewBinding {
  public AboutActivity target;

  public View viewBack;

  public View viewIcon;

  public View viewTermsOfUse;

  public View viewPrivacyPolicy;

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    // The base binding runs first, so base fields are bound before this class adds its own.
    super(target, source);

    this.target = target;

    View view;
    target.mTvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'mTvAppVersion'", TextView.class);
    target.mTvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'mTvAppName'", CustomFontTextView.class);
    // The ll_title view is cast to ConstraintLayout; the cast fails with an exception if the
    // layout uses another type.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'toolBar'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    viewBack = view;
    view.setOnClickListener(new AboutBackClickListener(this,target));
    // The icon's listener is tied to clickIcon, which has an empty body.
    view = Utils.findRequiredView(source, R.id.iv_icon, "method 'clickIcon'");
    viewIcon = view;
    view.setOnClickListener(new AboutIconClickListener(this,target));
    // The terms view is bound to showTermsOfService and the privacy view to showPrivacyPolicy, as
    // the description strings state.
    view = Utils.findRequiredView(source, R.id.tv_terms_of_use, "method 'showTermsOfService'");
    viewTermsOfUse = view;
    view.setOnClickListener(new AboutTermsClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'showPrivacyPolicy'");
    viewPrivacyPolicy = view;
    view.setOnClickListener(new AboutPrivacyClickListener(this,target));
  }
}
