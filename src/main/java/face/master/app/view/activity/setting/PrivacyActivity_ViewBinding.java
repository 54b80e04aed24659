/*
 * Binds the privacy layout into PrivacyActivity after the base binding has run. The two switch
 * views serve both as fields and as click targets for the refuse dialogs. Back uses
 * iv_privacy_back, and three rows are each given their own listener class while sharing the
 * showPrivacyDetail method. Each clicked view is kept in a field.
 */
package face.master.app.view.activity.setting;

import android.view.View;
import android.widget.ImageView;

import carton.emoji.aging.camera.R;

import butterknife.internal.Utils;

import app.setting.listener.PrivacyRefusePermissionClickListener;
import app.setting.listener.PrivacyRefuseDataClickListener;
import app.setting.listener.PrivacyBackClickListener;
import app.setting.listener.PrivacyWeUseClickListener;
import app.setting.listener.PrivacyGoogleUseClickListener;
import app.setting.listener.PrivacyOtherUseClickListener;

import face.master.app.common.base.BaseActivity_ViewBinding;

public class PrivacyActivity_ViewBinding extends BaseActivity_ViewBinding {
  public PrivacyActivity target;

  /**
   * The two switch views are stored here alongside the activity's mIvPermissionSwitch and
   * mIvDataSwitch fields, which point to the same views.
   */
  public View viewPermissionSwitch;

  public View viewUsingDataSwitch;

  public View viewBack;

  public View viewWeUse;

  public View viewGoogleUse;

  public View viewOtherUse;

  public PrivacyActivity_ViewBinding(final PrivacyActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each switch is looked up once and then cast, because the same view both fills a field and
    // receives a click listener.
    view = Utils.findRequiredView(source, R.id.iv_permission_switch, "field 'mIvPermissionSwitch' and method 'showRefusePermissionDialog'");
    target.mIvPermissionSwitch = Utils.castView(view, R.id.iv_permission_switch, "field 'mIvPermissionSwitch'", ImageView.class);
    viewPermissionSwitch = view;
    view.setOnClickListener(new PrivacyRefusePermissionClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.iv_using_data_switch, "field 'mIvDataSwitch' and method 'showRefuseUsingDataDialog'");
    target.mIvDataSwitch = Utils.castView(view, R.id.iv_using_data_switch, "field 'mIvDataSwitch'", ImageView.class);
    viewUsingDataSwitch = view;
    view.setOnClickListener(new PrivacyRefuseDataClickListener(this,target));
    // The back button id here is iv_privacy_back, not the iv_back used by the other layouts.
    view = Utils.findRequiredView(source, R.id.iv_privacy_back, "method 'onBackClick'");
    viewBack = view;
    view.setOnClickListener(new PrivacyBackClickListener(this,target));
    // The three rows get separate listener classes, but all name showPrivacyDetail, which tells
    // them apart by view id.
    view = Utils.findRequiredView(source, R.id.item_we_use, "method 'showPrivacyDetail'");
    viewWeUse = view;
    view.setOnClickListener(new PrivacyWeUseClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.item_google_use, "method 'showPrivacyDetail'");
    viewGoogleUse = view;
    view.setOnClickListener(new PrivacyGoogleUseClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.item_other_use, "method 'showPrivacyDetail'");
    viewOtherUse = view;
    view.setOnClickListener(new PrivacyOtherUseClickListener(this,target));
  }
}
