/*
 * Turns a debounced click on the main fragment's setting view into a call to onSettingClick, with
 * no view passed on, like the feature fragment's setting listener.
 */
package main.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import face.master.app.view.activity.main.MainFragment;
import face.master.app.view.activity.main.MainFragment_ViewBinding;

public class MainFragmentSettingClickListener extends DebouncingOnClickListener
{

  public final MainFragment_ViewBinding binding;
  public final MainFragment fragment;

  public MainFragmentSettingClickListener(MainFragment_ViewBinding binding, MainFragment fragment)
  {
    this.binding =binding;
    this.fragment =fragment;
  }

  @Override
  public void doClick(View view)
  {
    // Called only for clicks the debouncing base class accepts.
    fragment.onSettingClick();
  }
}
