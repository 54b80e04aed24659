/*
 * Binds the camera page's fields to its layout and attaches click listener objects to the back,
 * pick-photo, tips, capture and lens-switch views. The capture and lens-switch buttons also form
 * `mIconViews`. `unbind` clears the fields and detaches every listener.
 */
package face.master.app.view.activity.scan.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import carton.emoji.aging.camera.R;

import com.google.android.cameraview.CameraView;

import face.master.app.view.widget.RoundImageView;

import app.scan.photo.click.BackClick;
import app.scan.photo.click.ChangeCameraClick;
import app.scan.photo.click.SelectPhotoClick;
import app.scan.photo.click.TakePhotoClick;
import app.scan.photo.click.TipDialogClick;

public class TakePhotoFragment_ViewBinding implements Unbinder {
  public TakePhotoFragment target;

  public View backView;

  public View selectPhotoView;

  public View tipsView;

  public View takePhotoView;

  public View cameraChangeView;

  public TakePhotoFragment_ViewBinding(final TakePhotoFragment target, View source) {
    this.target = target;

    View view;
    // The back view is both a bound field and a click target, so it is found once and cast to the
    // field's type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onBackClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new BackClick(this, target));
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mCameraView = Utils.findRequiredViewAsType(source, R.id.camera_view, "field 'mCameraView'", CameraView.class);
    view = Utils.findRequiredView(source, R.id.iv_select_photo, "field 'mIvSelectPhoto' and method 'selectPhoto'");
    target.mIvSelectPhoto = Utils.castView(view, R.id.iv_select_photo, "field 'mIvSelectPhoto'", RoundImageView.class);
    selectPhotoView = view;
    view.setOnClickListener(new SelectPhotoClick(this, target));
    // The tips view only gets a listener; no field holds it.
    view = Utils.findRequiredView(source, R.id.tv_tips, "method 'showTipDialog'");
    tipsView = view;
    view.setOnClickListener(new TipDialogClick(this, target));
    view = Utils.findRequiredView(source, R.id.iv_take_photo, "method 'takePhoto'");
    takePhotoView = view;
    view.setOnClickListener(new TakePhotoClick(this, target));
    view = Utils.findRequiredView(source, R.id.iv_camera_change, "method 'changeCamera'");
    cameraChangeView = view;
    view.setOnClickListener(new ChangeCameraClick(this, target));
    // Only the capture and lens-switch buttons are in this list, and they are the views `initView`
    // makes unclickable.
    target.mIconViews = Utils.listFilteringNull(Utils.findRequiredView(source, R.id.iv_take_photo, "field 'mIconViews'"), Utils.findRequiredView(source, R.id.iv_camera_change, "field 'mIconViews'"));
  }

  @Override
  public void unbind() {
    TakePhotoFragment target = this.target;
    // A second `unbind` throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mCameraView = null;
    target.mIvSelectPhoto = null;
    target.mIconViews = null;

    // Removing the listeners lets the views drop their references to the fragment.
    backView.setOnClickListener(null);
    backView = null;
    selectPhotoView.setOnClickListener(null);
    selectPhotoView = null;
    tipsView.setOnClickListener(null);
    tipsView = null;
    takePhotoView.setOnClickListener(null);
    takePhotoView = null;
    cameraChangeView.setOnClickListener(null);
    cameraChangeView = null;
  }
}
