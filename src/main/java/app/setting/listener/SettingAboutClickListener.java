/*
 * Routes a tap to the settings activity's showAbout; ButterKnife's DebouncingOnClickListener calls
 * doClick only for the first of several rapid taps.
 */
package app.setting.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import face.master.app.view.activity.setting.SettingActivity;
import face.master.app.view.activity.setting.SettingActivity_ViewBinding;

public class SettingAboutClickListener extends DebouncingOnClickListener {

  public final SettingActivity_ViewBinding binding;
  public final SettingActivity activity;

  public SettingAboutClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * The tapped view is ignored, so which action runs depends only on which listener instance was
   * attached.
   */
  @Override
  public void doClick(View view) {
    activity.showAbout();
  }
}
