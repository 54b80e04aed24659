/*
 * Gates four scan actions on Android runtime permissions: saving a bitmap to the gallery, picking
 * a photo, marking a photo pending and marking the camera ready. Each request method runs its
 * action at once when the permission is held, and otherwise asks the system with a fixed request
 * code from 0 to 3, parking save and pick in static GrantableRequest fields. The activity must
 * forward its result to onPermissionsResult with that code, which runs the action or a denial
 * handler and, for codes 0 and 1, clears the parked request.
 */
package app.scan.photo.click;

import android.Manifest;
import android.graphics.Bitmap;

import androidx.core.app.ActivityCompat;

import app.photo.ScanViewModel;

import face.master.app.view.activity.scan.base.BaseScanActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * Handles runtime permission requests for the scan screens.
 */
public final class ScanPermissions {

    public static final String[] writeStoragePermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static final String[] readStoragePermissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Holds the same permission as readStoragePermissions but serves requestReadStoragePermission
     * and request code 2.
     */
    public static final String[] readStorageForPhotoPermissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE};

    public static final String[] cameraPermissions = new String[]{Manifest.permission.CAMERA};

    /**
     * Static, so a parked request outlives the call that set it; a second save or pick made
     * without permission overwrites the first, and only the latest waits for the result.
     */
    public static GrantableRequest pendingSaveCallback;
    public static GrantableRequest pendingPickCallback;

    public static <T extends ScanViewModel> void saveBitmap(final BaseScanActivity<T> activity,
                                                            final Bitmap bitmap,
                                                            final String folder) {
        // With write permission held the bitmap is inserted at once; otherwise bitmap and folder
        // are captured in a SaveBitmapCallback before requesting with code 0.
        if (PermissionUtils.hasSelfPermissions(activity, writeStoragePermissions)) {
            activity.insertIntoGallery(bitmap, folder);
        } else {
            pendingSaveCallback = new SaveBitmapCallback<>(activity, bitmap, folder);
            ActivityCompat.requestPermissions(activity, writeStoragePermissions, 0);
        }
    }

    public static <T extends ScanViewModel> void pickPhoto(BaseScanActivity<T> activity, int requestCode) {
        if (PermissionUtils.hasSelfPermissions(activity, readStoragePermissions)) {
            activity.openGallery(requestCode);
        } else {
            // Code 1 ties this request to the pick branch of onPermissionsResult, which opens the
            // gallery with the caller's requestCode once granted.
            pendingPickCallback = new PickPhotoCallback<>(activity, requestCode);
            ActivityCompat.requestPermissions(activity, readStoragePermissions, 1);
        }
    }

    public static <T extends ScanViewModel> void requestReadStoragePermission(BaseScanActivity<T> activity) {
        if (PermissionUtils.hasSelfPermissions(activity, readStorageForPhotoPermissions)) {
            activity.markPhotoPending();
        } else {
            // Nothing is parked for code 2; on grant, onPermissionsResult calls markPhotoPending
            // itself.
            ActivityCompat.requestPermissions(
                    activity,
                    readStorageForPhotoPermissions,
                    2
            );
        }
    }

    public static <T extends ScanViewModel> void requestCameraPermission(BaseScanActivity<T> activity) {
        if (PermissionUtils.hasSelfPermissions(activity, cameraPermissions)) {
            activity.markCameraReady();
        } else {
            // As with code 2, nothing is parked; the grant branch calls markCameraReady directly.
            ActivityCompat.requestPermissions(activity, cameraPermissions, 3);
        }
    }

    public static <T extends ScanViewModel> void onPermissionsResult(BaseScanActivity<T> activity,
                                                                       int requestCode,
                                                                       int[] grantResults) {
        // requestCode must match the one given to requestPermissions; any value outside 0 to 3
        // falls to the default and does nothing.
        switch (requestCode) {
            case 0:
                // verifyPermissions is true only when every result is granted; the save runs only
                // if one was parked.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (pendingSaveCallback != null) {
                        pendingSaveCallback.grant();
                    }
                } else {
                    // Both rationale outcomes call showReadDeniedDialog, so a write denial shows
                    // that dialog either way.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, writeStoragePermissions)) {
                        activity.showReadDeniedDialog();
                    } else {
                        activity.showReadDeniedDialog();
                    }
                }
                // Cleared on grant and denial alike, so a later code 0 result cannot rerun an old
                // save.
                pendingSaveCallback = null;
                break;
            case 1:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (pendingPickCallback != null) {
                        pendingPickCallback.grant();
                    }
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, readStoragePermissions)) {
                        activity.onReadPermissionDenied();
                    } else {
                        activity.onReadPermissionDenied();
                    }
                }
                pendingPickCallback = null;
                break;
            case 2:
                // Grant runs markPhotoPending; denial calls onReadPermissionDenied whatever the
                // rationale check returns.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.markPhotoPending();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, readStorageForPhotoPermissions)) {
                    activity.onReadPermissionDenied();
                } else {
                    activity.onReadPermissionDenied();
                }
                break;
            case 3:
                // Grant runs markCameraReady; denial calls onCameraPermissionDenied in both
                // rationale branches.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.markCameraReady();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, cameraPermissions)) {
                    activity.onCameraPermissionDenied();
                } else {
                    activity.onCameraPermissionDenied();
                }
                break;
            default:
                // no-op
                break;
        }
    }

    /**
     * Parked save action; the activity is held through a WeakReference so a pending request does
     * not keep it alive, while bitmap and title are held strongly until the field is cleared.
     */
    private static final class SaveBitmapCallback<T extends ScanViewModel> implements GrantableRequest {
        public final WeakReference<BaseScanActivity<T>> activityRef;
        public final Bitmap bitmap;
        public final String title;

        public SaveBitmapCallback(BaseScanActivity<T> activity, Bitmap bitmap, String title) {
            this.activityRef = new WeakReference<>(activity);
            this.bitmap = bitmap;
            this.title = title;
        }

        @Override
        public void grant() {
            BaseScanActivity<T> activity = activityRef.get();
            // If the activity was collected before the grant arrived, the save is skipped without
            // error.
            if (activity == null) {
                return;
            }
            activity.insertIntoGallery(bitmap, title);
        }

        @Override
        public void proceed() {}

        @Override
        public void cancel() {}
    }

    /**
     * Parked gallery pick that keeps the caller's requestCode, so openGallery receives it
     * unchanged after the grant.
     */
    private static final class PickPhotoCallback<T extends ScanViewModel> implements GrantableRequest {
        public final WeakReference<BaseScanActivity<T>> activityRef;
        public final int requestCode;

        public PickPhotoCallback(BaseScanActivity<T> activity, int requestCode) {
            this.activityRef = new WeakReference<>(activity);
            this.requestCode = requestCode;
        }

        @Override
        public void grant() {
            BaseScanActivity<T> activity = activityRef.get();
            // A collected activity means no gallery is opened.
            if (activity == null) {
                return;
            }
            activity.openGallery(requestCode);
        }

        @Override
        public void proceed() {}

        @Override
        public void cancel() {}
    }
}
