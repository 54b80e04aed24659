package main.listeners;

import android.view.View;

import d.a.b_2;

import face.master.app.view.activity.main.MainFragment;
import face.master.app.view.activity.main.MainFragment_ViewBinding;

/**
 * Sends a click to the main fragment's settings handler. The clicked view is not passed on.
 */
public class MainFragmentSettingClickListener extends b_2
{

  public final MainFragment_ViewBinding binding;
  public final MainFragment fragment;

  public MainFragmentSettingClickListener(MainFragment_ViewBinding binding, MainFragment fragment)
  {
    this.binding =binding;
    this.fragment =fragment;
  }

  @Override
  public void qc(View view)
  {
    fragment.onSettingClick();
  }
}
