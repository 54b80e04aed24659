/*
 * Dialog fragment that offers two actions. clearData passes the hosting activity to
 * AppUtils.clearAppData. onCancelClick closes the dialog.
 */
package face.master.app.view.activity.setting;

import androidx.fragment.app.FragmentManager;

import carton.emoji.aging.camera.R;

import face.master.app.common.base.BaseDialogFragment;

import face.master.app.common.base.BaseActivity;

import face.core.app.common.util.AppUtils;

/**
 * 不同意隐私权限
 */
public class RefuseUsingDataDialog extends BaseDialogFragment<BaseActivity> {

  public static void show(FragmentManager manager) {
    new RefuseUsingDataDialog().show(manager, "RefuseUsingDataDialog");
  }

  @Override
  public int getLayoutId() {
    return R.layout.dialog_refuse_using_data;
  }

  public void clearData() {
    AppUtils.clearAppData(mActivity);
  }

  public void onCancelClick() {
    // The allowing-state-loss variant does not throw when the host's state has already been saved.
    dismissAllowingStateLoss();
  }
}
