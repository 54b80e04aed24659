/*
 * Forwards a debounced tap from the settings screen to the activity's showRefundPolicy method.
 */
package app.setting.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import face.master.app.view.activity.setting.SettingActivity;
import face.master.app.view.activity.setting.SettingActivity_ViewBinding;

public class SettingRefundClickListener extends DebouncingOnClickListener {

  public final SettingActivity_ViewBinding binding;
  public final SettingActivity activity;

  public SettingRefundClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * The clicked view is not read; the binding and activity fixed at construction decide what
   * happens.
   */
  @Override
  public void doClick(View view) {
    activity.showRefundPolicy();
  }
}
