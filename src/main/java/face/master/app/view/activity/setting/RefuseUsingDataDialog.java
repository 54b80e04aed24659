package face.master.app.view.activity.setting;

import b.m.a.n;

import carton.emoji.aging.camera.R;

import feature.app.core.common.base.ActivityTracker;

import face.master.app.common.base.BaseActivity;

import feature.app.core.common.util.AppActions;

/**
 * 不同意隐私权限
 */
public class RefuseUsingDataDialog extends ActivityTracker<BaseActivity> {

  public static void show(n manager) {
    new RefuseUsingDataDialog().a(manager, "RefuseUsingDataDialog");
  }

  @Override
  public int getLayoutId() {
    return R.layout.dialog_refuse_using_data;
  }

  public void clearData() {
    AppActions.clearAppData(mActivity);
  }

  public void onCancelClick() {
    // Allowing state loss lets the dialog close after the host has saved its instance state, where
    // a plain dismiss would throw.
    dismissAllowingStateLoss();
  }
}
