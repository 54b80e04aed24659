/*
 * Shows the About screen. initViews sets the version text, pushes the toolbar below the status bar
 * and paints the app name with a horizontal gradient. Two methods open the privacy policy and
 * terms pages through AppUtils.openUrl. AboutActivity_ViewBinding wires the click handlers.
 */
package face.master.app.view.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import carton.emoji.aging.camera.R;

import face.core.app.common.util.AppUtils;
import app.util2.DisplayUtils;
import app.util2.ResourceUtils;

import face.master.app.common.base.BaseActivity;
import face.master.app.view.widget.CustomFontTextView;

public class AboutActivity extends BaseActivity {

  public TextView mTvAppVersion;
  public CustomFontTextView mTvAppName;
  public ConstraintLayout toolBar;

  public static void start(Context context) {
    Intent intent = new Intent(context, AboutActivity.class);
    context.startActivity(intent);
  }

  @Override
  public void initViews() {
    // The version shown is the fixed argument "1.3", formatted into the about_version string.
    mTvAppVersion.setText(ResourceUtils.getString(R.string.about_version, "1.3"));
    // The status bar height is added to whatever top padding the layout already has, leaving the
    // other sides unchanged.
    toolBar.setPadding(toolBar.getPaddingLeft(), toolBar.getPaddingTop() + DisplayUtils.getStatusBarHeight(),
        toolBar.getPaddingRight(), toolBar.getPaddingBottom());
    // The gradient runs from x = 0 to 150dp and uses the clamp mode, so any part of the name past
    // 150dp keeps the end color.
    mTvAppName.getPaint().setShader(new LinearGradient(0, 0, DisplayUtils.dpToPx(150), 0,
        new int[] { 0xFF02DAFF, 0xFF04A9FF }, null, Shader.TileMode.CLAMP));
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_about;
  }

  public void onBackClick() {
    // The back button behaves the same as the system back key.
    onBackPressed();
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
  }

  // Clicking the icon has no action.
  public void clickIcon() {
  }

  public void showPrivacyPolicy() {
    String url = "https://docs.example/privacy-policy";
    AppUtils.openUrl(this, url);
  }

  public void showTermsOfService() {
    String url = "https://docs.example/terms-of-service";
    AppUtils.openUrl(this, url);
  }
}
