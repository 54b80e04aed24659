/*
 * Turns a debounced tap on the settings screen into a call to the activity's showRateDialog.
 */
package app.setting.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import face.master.app.view.activity.setting.SettingActivity;
import face.master.app.view.activity.setting.SettingActivity_ViewBinding;

public class SettingRateClickListener extends DebouncingOnClickListener {

  public final SettingActivity_ViewBinding binding;
  public final SettingActivity activity;

  public SettingRateClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * Rapid double taps fall inside ButterKnife's debounce window, so one burst of taps requests the
   * rate dialog once.
   */
  @Override
  public void doClick(View view) {
    activity.showRateDialog();
  }
}
