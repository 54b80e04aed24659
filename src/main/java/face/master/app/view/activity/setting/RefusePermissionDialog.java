/*
 * Shows the dialog opened from the privacy screen's permission switch; cancel dismisses it, and
 * clearData passes the host activity to AppUtils.clearAppData.
 */
package face.master.app.view.activity.setting;

import androidx.fragment.app.FragmentManager;

import carton.emoji.aging.camera.R;

import face.core.app.common.util.AppUtils;

import face.master.app.common.base.BaseDialogFragment;

import face.master.app.common.base.BaseActivity;

public class RefusePermissionDialog extends BaseDialogFragment<BaseActivity> {

  public static void show(FragmentManager fragmentManager) {
    new RefusePermissionDialog().show(fragmentManager, "RefusePermissionDialog");
  }

  @Override
  public int getLayoutId() {
    return R.layout.dialog_refuse_permission;
  }

  public void onCancelClick() {
    // Allowing state loss lets the dismiss go through even after the host has saved its state.
    dismissAllowingStateLoss();
  }

  public void clearData() {
    AppUtils.clearAppData(hostActivity);
  }
}
