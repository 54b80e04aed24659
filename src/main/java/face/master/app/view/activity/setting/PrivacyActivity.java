/*
 * Shows the privacy settings screen. Both switches show as selected on open; tapping them opens
 * refuse dialogs instead of toggling. Three info rows share showPrivacyDetail, which chooses a
 * page by the clicked view's id.
 */
package face.master.app.view.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import carton.emoji.aging.camera.R;

import face.core.app.common.util.AppUtils;

import face.master.app.common.base.BaseActivity;

public class PrivacyActivity extends BaseActivity {

  public ImageView mIvPermissionSwitch;
  public ImageView mIvDataSwitch;

  public static void start(Context context) {
    Intent intent = new Intent(context, PrivacyActivity.class);
    context.startActivity(intent);
  }

  @Override
  public void initViews() {
    // This is the only place in this class that sets the switch state.
    mIvPermissionSwitch.setSelected(true);
    mIvDataSwitch.setSelected(true);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_privacy;
  }

  public void onBackClick() {
    onBackPressed();
  }

  /**
   * Only item_we_use and item_google_use are matched by id; any other view, including
   * item_other_use, opens the third page.
   */
  public void showPrivacyDetail(View view) {
    if (view.getId() == R.id.item_we_use) {
      String url = "https://docs.example/privacy-policy";
      AppUtils.openUrl(this, url);
    } else if (view.getId() == R.id.item_google_use) {
      String url = "https://policies.google.com/technologies/partner-sites";
      AppUtils.openUrl(this, url);
    } else {
      String url =
          "https://docs.example/data-usage";
      AppUtils.openUrl(this, url);
    }
  }

  public void showRefusePermissionDialog() {
    // Both refuse dialogs are shown on the host fragment manager.
    RefusePermissionDialog.show(getHostFragmentManager());
  }

  public void showRefuseUsingDataDialog() {
    RefuseUsingDataDialog.show(getHostFragmentManager());
  }
}
