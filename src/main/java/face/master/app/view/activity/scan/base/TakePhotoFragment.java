/*
 * Runs the camera page, where the user can capture a picture, switch lens, pick a gallery photo or
 * open the tip dialog. The camera follows page visibility: `onPageShown` starts it once the host's
 * `cameraReady` is set, and `onPageHidden` stops it. When the host has a pending photo, the latest
 * gallery image is loaded into the pick-photo thumbnail. Camera events go to a
 * `CameraViewCallback` built with this fragment.
 */
package face.master.app.view.activity.scan.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Action;
import butterknife.ViewCollections;

import carton.emoji.aging.camera.R;

import com.google.android.cameraview.CameraView;

import app.statistic.StatisticUploader;

import app.scan.photo.click.CameraViewCallback;
import app.scan.photo.click.ScanPermissions;

import face.master.app.common.base.BaseScanFragment;
import app.util2.CrashLogger;
import app.util2.DisplayUtils;
import app.util2.ImageHelper;

import face.master.app.view.widget.RoundImageView;

import java.io.File;
import java.util.List;

public class TakePhotoFragment extends BaseScanFragment<BaseScanActivity> {
  public ImageView mIvBack;
  public TextView mTvTitle;
  public CameraView mCameraView;
  public RoundImageView mIvSelectPhoto;
  public List<View> mIconViews;

  /**
   * Disables the tapped view for 600 ms so repeated taps cannot, for example, take two pictures.
   */
  public Action<View> debouncedClick = (view, i) -> {
    view.setEnabled(false);
    view.postDelayed(() -> view.setEnabled(true), 600);
  };
  public String index;
  public static TakePhotoFragment newInstance() {
    // Creates the page with an empty title and the default index "first".
    return newInstance("", "first");
  }

  public static TakePhotoFragment newInstance(String title, String index) {
    Bundle bundle = new Bundle();
    bundle.putString("title", title);
    bundle.putString("index", index);
    TakePhotoFragment fragment = new TakePhotoFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_take_photo;
  }

  @Override
  public void initView(View view) {
    // The capture and lens-switch buttons start out unclickable.
    ViewCollections.run(mIconViews, (child, i) -> child.setClickable(false));
    mCameraView.addCallback(cameraListener);
    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mIvBack.getLayoutParams();
    // Moves the back button below the status bar by setting its top margin to the status bar
    // height.
    layoutParams.topMargin = DisplayUtils.getStatusBarHeight();
    String title = getArguments().getString("title");
    mTvTitle.setText(title);
    index = getArguments().getString("index");
  }

  @Override
  public void onPageHidden() {
    try {
      // Stops the camera only if it is open. Any exception is reported rather than crashing the
      // page change.
      if (mCameraView.isCameraOpened()) {
        mCameraView.stop();
      }
    } catch (Exception e) {
      CrashLogger.reportAsync(e);
    }
  }

  @Override
  public void onPageShown() {
    try {
      // The camera is started only after the host has marked it ready.
      if (!mCameraView.isCameraOpened() && hostActivity.cameraReady) {
        mCameraView.start();
      }
      // While no photo is pending and the read permission has not been denied, the read-storage
      // permission is requested each time this page is shown.
      if (!hostActivity.photoPending && hostActivity.cameraReady && !hostActivity.readPermissionDenied) {
        ScanPermissions.requestReadStoragePermission(hostActivity);
      }
      if (hostActivity.photoPending && hostActivity.cameraReady) {
        try {
          // The gallery lookup runs on a new thread; loading the thumbnail is posted back to the
          // view's thread.
          new Thread(() -> {
            if (ImageHelper.getLatestPhoto(getContext()) != null) {
              // The second element of the returned pair is used as the file path; an empty path
              // skips the thumbnail.
              String path = ImageHelper.getLatestPhoto(getContext()).second;    // get latest photo path
              if (!TextUtils.isEmpty(path)) {
                mIvSelectPhoto.post(() -> ImageHelper.loadBitmapFile(mIvSelectPhoto, new File(path)));
              }
            }
          }).start();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    } catch (Exception e) {
      CrashLogger.reportAsync(e);
    }
    // Logged every time the page is shown, even if starting the camera threw.
    StatisticUploader.uploadBehavior("enter_camera_page", hostActivity.getName(), index);
  }

  public void changeCamera(View view) {
    ViewCollections.run(view, debouncedClick);
    int facing = mCameraView.getFacing();
    // Toggles facing between front and back; any value other than front becomes front.
    mCameraView.setFacing(facing == CameraView.FACING_FRONT ? CameraView.FACING_BACK : CameraView.FACING_FRONT);
    StatisticUploader.uploadBehavior("change_lens", hostActivity.getName(), index);
  }

  public void onBackClick() {
    hostActivity.onBackPressed();
  }

  @Override
  public boolean onBackPressed() {
    if (hostActivity == null) {
      return false;
    }

    StatisticUploader.uploadBehavior("close_camera_page", hostActivity.getName(), index);

    // Returns true only if an earlier page holds a `TakePhotoFragment` and the pager moved to it.
    // Otherwise the host goes back one page.
    return hostActivity.backToTakePhoto();
  }

  public void selectPhoto(View view) {
    ViewCollections.run(view, debouncedClick);
    ScanPermissions.pickPhoto(hostActivity, 10);
    StatisticUploader.uploadBehavior("select_picture", hostActivity.getName(), index);
  }

  public void showTipDialog() {
    // The child fragment manager ties the tip dialog to this fragment.
    CameraTipFragment.show(getChildFragmentManager());
    StatisticUploader.uploadBehavior("click_tips", hostActivity.getName(), index);
  }

  public void takePhoto(View view) {
    ViewCollections.run(view, debouncedClick);
    try {
      mCameraView.takePicture();
    } catch (Exception e) {
      CrashLogger.reportAsync(e);
    }
  }

  /**
   * Built when the fragment is constructed and registered with the camera view in `initView`.
   */
  public CameraView.Callback cameraListener = new CameraViewCallback(TakePhotoFragment.this);

}
