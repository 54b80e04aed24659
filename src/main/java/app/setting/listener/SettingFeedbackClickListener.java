/*
 * Passes a debounced tap on the settings screen to the activity's toFeedback method, and nothing
 * else.
 */
package app.setting.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import face.master.app.view.activity.setting.SettingActivity;
import face.master.app.view.activity.setting.SettingActivity_ViewBinding;

public class SettingFeedbackClickListener extends DebouncingOnClickListener {

  public final SettingActivity_ViewBinding binding;
  public final SettingActivity activity;

  public SettingFeedbackClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * Keeps no state between clicks, so every accepted tap makes one toFeedback call on the stored
   * activity.
   */
  @Override
  public void doClick(View view) {
    activity.toFeedback();
  }
}
