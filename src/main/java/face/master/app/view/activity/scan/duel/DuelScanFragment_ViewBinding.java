/*
 * Looks up the scan fragment's seven views by id into its public fields and clears them in unbind,
 * which throws on a second call. Every lookup is required, so the layout must contain each id.
 */
package face.master.app.view.activity.scan.duel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import carton.emoji.aging.camera.R;

import face.master.app.view.widget.ImageAnalyzeRoundView;

public class DuelScanFragment_ViewBinding implements Unbinder {
  public DuelScanFragment target;

  public DuelScanFragment_ViewBinding(DuelScanFragment target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_duel_title, "field 'mTvTitle'", TextView.class);
    target.mVsImage = Utils.findRequiredViewAsType(source, R.id.iv_vs, "field 'mVsImage'", ImageView.class);
    target.mIvYou = Utils.findRequiredViewAsType(source, R.id.iv_you, "field 'mIvYou'", ImageView.class);
    target.mIvPartner = Utils.findRequiredViewAsType(source, R.id.iv_partner, "field 'mIvPartner'", ImageView.class);
    target.mYouAnalyze = Utils.findRequiredViewAsType(source, R.id.vs_you_analyze_view, "field 'mYouAnalyze'", ImageAnalyzeRoundView.class);
    target.mPartnerAnalyze = Utils.findRequiredViewAsType(source, R.id.vs_your_partner_analyze_view, "field 'mPartnerAnalyze'", ImageAnalyzeRoundView.class);
    target.mTvScanDescribe = Utils.findRequiredViewAsType(source, R.id.tv_scan_describe, "field 'mTvScanDescribe'", TextView.class);
  }

  @Override
  public void unbind() {
    DuelScanFragment target = this.target;
    // The target is cleared first, so a repeated unbind fails here instead of touching a detached
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's fields are null; animateDescribe returns early when
    // mTvScanDescribe is null, while the fragment's other methods use the views without checking.
    target.mTvTitle = null;
    target.mVsImage = null;
    target.mIvYou = null;
    target.mIvPartner = null;
    target.mYouAnalyze = null;
    target.mPartnerAnalyze = null;
    target.mTvScanDescribe = null;
  }
}
