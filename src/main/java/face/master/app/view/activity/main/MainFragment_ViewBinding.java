/*
 * Fills MainFragment's background, list and toolbar fields and attaches a listener object to
 * main_setting for onSettingClick. unbind reverses both.
 */
package face.master.app.view.activity.main;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import carton.emoji.aging.camera.R;

import main.listeners.MainFragmentSettingClickListener;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  private View viewMainSetting;

  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    target.mConLayout_Bg = Utils.findRequiredViewAsType(source, R.id.cl_main_bg, "field 'mConLayout_Bg'", ConstraintLayout.class);
    target.mRvHomeList = Utils.findRequiredViewAsType(source, R.id.main_content_recycle, "field 'mRvHomeList'", RecyclerView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.fl_toolbar, "field 'mToolBar'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.main_setting, "method 'onSettingClick'");
    viewMainSetting = view;
    view.setOnClickListener(new MainFragmentSettingClickListener(this, target) );
  }

  /**
   * Clearing the target first makes a second unbind throw. The three fields are nulled and the
   * setting listener removed, so the view stops referencing the fragment.
   */
  @Override
  public void unbind() {
    MainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConLayout_Bg = null;
    target.mRvHomeList = null;
    target.mToolBar = null;

    viewMainSetting.setOnClickListener(null);
    viewMainSetting = null;
  }
}
