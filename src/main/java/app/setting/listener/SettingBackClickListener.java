/*
 * Routes a debounced tap to the settings activity's onBackClick, so quick repeated taps on the
 * back control reach it once.
 */
package app.setting.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import face.master.app.view.activity.setting.SettingActivity;
import face.master.app.view.activity.setting.SettingActivity_ViewBinding;

public class SettingBackClickListener extends DebouncingOnClickListener {

  public final SettingActivity_ViewBinding binding;
  public final SettingActivity activity;

  public SettingBackClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * The view argument goes unused, so any view this listener is set on triggers the same back
   * handling.
   */
  @Override
  public void doClick(View view) {
    activity.onBackClick();
  }
}
