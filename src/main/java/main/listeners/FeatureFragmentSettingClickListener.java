/*
 * Turns a debounced click on the feature fragment's setting view into a call to onSettingClick,
 * which takes no view, so the clicked view goes no further than this listener.
 */
package main.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import face.master.app.view.activity.main.FeatureFragment;
import face.master.app.view.activity.main.FeatureFragment_ViewBinding;

public class FeatureFragmentSettingClickListener extends DebouncingOnClickListener
{

  public final FeatureFragment_ViewBinding binding;
  public final FeatureFragment fragment;

  public FeatureFragmentSettingClickListener(FeatureFragment_ViewBinding binding, FeatureFragment fragment)
  {
    this.binding =binding;
    this.fragment =fragment;
  }

  @Override
  public void doClick(View view)
  {
    // Reached only after the base class has let the click through, so quick repeat taps open
    // settings once.
    fragment.onSettingClick();
  }
}
