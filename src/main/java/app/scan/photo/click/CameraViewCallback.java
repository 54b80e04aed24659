/*
 * Relays CameraView events to TakePhotoFragment: an opened camera makes the fragment's icon views
 * clickable, and a taken picture is decoded to a Bitmap, handed to the host activity and logged as
 * a statistics event.
 */
package app.scan.photo.click;

import android.graphics.Bitmap;

import butterknife.ViewCollections;

import com.google.android.cameraview.CameraView;

import app.statistic.StatisticUploader;

import app.util2.BitmapUtils;

import face.master.app.view.activity.scan.base.TakePhotoFragment;

public class CameraViewCallback extends CameraView.Callback {
    public final TakePhotoFragment fragment;

    public CameraViewCallback(TakePhotoFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Both host lookups read hostActivity as the fragment's BaseScanActivity, so a host of another type throws
     * ClassCastException here.
     */
    @Override
    public void onPictureTaken(CameraView cameraView, byte[] bytes) {
        boolean front = cameraView.getFacing() == CameraView.FACING_FRONT;
        // The facing flag is read at capture time, so the decoder is told which lens produced
        // these bytes.
        Bitmap bitmap = BitmapUtils.decodeWithOrientation(bytes, front);
        fragment.hostActivity.setBitmap(bitmap);
        StatisticUploader.uploadBehavior("finish_take_photo",
            fragment.hostActivity.getName(),
            fragment.index);
    }

    @Override
    public void onCameraOpened(CameraView cameraView) {
        // ViewCollections.run applies the action to each view in mIconViews.
        ViewCollections.run(fragment.mIconViews, (view, i) -> view.setClickable(true));
    }
}
