/*
 * Finds the scan page's two photo views and two analysis views by id and stores them in
 * BabyScanFragment's fields. unbind sets them to null again, which makes the fragment's null check
 * in showAnalysisResult skip late results.
 */
package face.master.app.view.activity.scan.baby;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import carton.emoji.aging.camera.R;

import face.master.app.view.widget.ImageAnalyzeRoundView;

public class BabyScanFragment_ViewBinding implements Unbinder {
  public BabyScanFragment target;

  public BabyScanFragment_ViewBinding(BabyScanFragment target, View source) {
    this.target = target;

    target.mIvDad = Utils.findRequiredViewAsType(source, R.id.iv_dad, "field 'mIvDad'", ImageView.class);
    target.mIvMom = Utils.findRequiredViewAsType(source, R.id.iv_mom, "field 'mIvMom'", ImageView.class);
    target.mDadAnalyzeView = Utils.findRequiredViewAsType(source, R.id.dad_analyze_view, "field 'mDadAnalyzeView'", ImageAnalyzeRoundView.class);
    target.mMomAnalyzeView = Utils.findRequiredViewAsType(source, R.id.mom_analyze_view, "field 'mMomAnalyzeView'", ImageAnalyzeRoundView.class);
  }

  @Override
  public void unbind() {
    BabyScanFragment target = this.target;
    // A null target means unbind has already run, so calling it a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvDad = null;
    target.mIvMom = null;
    target.mDadAnalyzeView = null;
    target.mMomAnalyzeView = null;
  }
}
