/*
 * Binds the adjust page's fields to its layout views and attaches click listener objects to the
 * cancel, done and rotation buttons. Those same three buttons also make up `mIconViews`, which the
 * fragment scales and enables as a group. `unbind` clears the fields and listeners again.
 */
package face.master.app.view.activity.scan.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import carton.emoji.aging.camera.R;

import face.master.app.view.widget.ImageAnalyzeRectView;
import face.master.app.view.widget.ImageMaskView;
import face.master.app.view.widget.KeyPointLinkView;

import uk.co.senab.photoview.PhotoView;

import app.scan.photo.click.AdjustCancelClick;
import app.scan.photo.click.AdjustDoneClick;
import app.scan.photo.click.PhotoRotationClick;

public class AdjustPhotoFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by `unbind`, which uses this to detect a second call.
   */
  public AdjustPhotoFragment target;

  public View cancelView;

  public View adjustDoneView;

  public View rotationView;

  public AdjustPhotoFragment_ViewBinding(final AdjustPhotoFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception if the layout lacks the id or the view has the
    // wrong type, so a layout change shows up at bind time.
    target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'mPhotoView'", PhotoView.class);
    target.mMaskView = Utils.findRequiredViewAsType(source, R.id.mask_view, "field 'mMaskView'", ImageMaskView.class);
    target.mAnalyzeView = Utils.findRequiredViewAsType(source, R.id.analyze_view, "field 'mAnalyzeView'", ImageAnalyzeRectView.class);
    target.mKeyPointView = Utils.findRequiredViewAsType(source, R.id.key_point_view, "field 'mKeyPointView'", KeyPointLinkView.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    target.mWaveView = Utils.findRequiredView(source, R.id.bg_wave, "field 'mWaveView'");
    target.mDoneBg = Utils.findRequiredViewAsType(source, R.id.iv_done_bg, "field 'mDoneBg'", ImageView.class);
    // The button is kept in a field so that `unbind` can remove its listener later.
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onCancel'");
    cancelView = view;
    view.setOnClickListener(new AdjustCancelClick(this, target));
    view = Utils.findRequiredView(source, R.id.iv_adjust_done, "method 'onAdjustDone'");
    adjustDoneView = view;
    view.setOnClickListener(new AdjustDoneClick(this, target));
    view = Utils.findRequiredView(source, R.id.iv_rotation, "method 'onPhotoRotation'");
    rotationView = view;
    view.setOnClickListener(new PhotoRotationClick(this, target));
    // The same three buttons, in the order cancel, done, rotation; `startAnalyze` and `resetState`
    // iterate this list.
    target.mIconViews = Utils.listFilteringNull(Utils.findRequiredView(source, R.id.iv_cancel, "field 'mIconViews'"), Utils.findRequiredView(source, R.id.iv_adjust_done, "field 'mIconViews'"), Utils.findRequiredView(source, R.id.iv_rotation, "field 'mIconViews'"));
  }

  @Override
  public void unbind() {
    AdjustPhotoFragment target = this.target;
    // A second `unbind` throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhotoView = null;
    target.mMaskView = null;
    target.mAnalyzeView = null;
    target.mKeyPointView = null;
    target.mTvTips = null;
    target.mWaveView = null;
    target.mDoneBg = null;
    target.mIconViews = null;

    // Detaching the listeners stops the buttons from holding references to the unbound fragment.
    cancelView.setOnClickListener(null);
    cancelView = null;
    adjustDoneView.setOnClickListener(null);
    adjustDoneView = null;
    rotationView.setOnClickListener(null);
    rotationView = null;
  }
}
