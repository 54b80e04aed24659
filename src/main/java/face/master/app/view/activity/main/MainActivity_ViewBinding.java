/*
 * Runs the base activity binding, then puts the vp_main pager into MainActivity's mVpMain field,
 * with no click handlers.
 */
package face.master.app.view.activity.main;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import carton.emoji.aging.camera.R;

import face.master.app.common.base.BaseActivity_ViewBinding;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mVpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'mVpMain'", ViewPager.class);
  }
}
