/*
 * Fills FeatureFragment's list and VIP image fields and attaches listener objects to the VIP image
 * and the setting view. unbind clears the fields and detaches the listeners again.
 */
package face.master.app.view.activity.main;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import carton.emoji.aging.camera.R;

import main.listeners.FeatureFragmentVipClickListener;
import main.listeners.FeatureFragmentSettingClickListener;

public class FeatureFragment_ViewBinding implements Unbinder {
  private FeatureFragment target;

  private View viewFeatureVip;
  private View viewFeatureSetting;

  public FeatureFragment_ViewBinding(final FeatureFragment target, View source) {
    this.target = target;

    View view;
    target.mRvMoreList = Utils.findRequiredViewAsType(source, R.id.feature_content_recycle, "field 'mRvMoreList'", RecyclerView.class);
    // The VIP image is both a field and a click target, so one lookup serves both. The setting
    // view below is only a click target and is kept solely for unbind.
    view = Utils.findRequiredView(source, R.id.feature_vip, "field 'mFeatureVip' and method 'onVipClick'");
    target.mFeatureVip = Utils.castView(view, R.id.feature_vip, "field 'mFeatureVip'", ImageView.class);
    viewFeatureVip = view;
    view.setOnClickListener(new FeatureFragmentVipClickListener(this, target) );
    view = Utils.findRequiredView(source, R.id.feature_setting, "method 'onSettingClick'");
    viewFeatureSetting = view;
    view.setOnClickListener(new FeatureFragmentSettingClickListener(this, target) );
  }

  /**
   * A second call throws because the target is cleared first. The fields are nulled and the
   * listeners removed so the views stop referencing the fragment.
   */
  @Override
  public void unbind() {
    FeatureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvMoreList = null;
    target.mFeatureVip = null;

    viewFeatureVip.setOnClickListener(null);
    viewFeatureVip = null;
    viewFeatureSetting.setOnClickListener(null);
    viewFeatureSetting = null;
  }
}
