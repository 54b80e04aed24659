/*
 * Drives DetectActivity under Robolectric through the scan steps the screens share. A gallery pick
 * or a camera shot moves the pager from the camera page (0) to the adjust page (1), whose done
 * button writes the crop to the detect.jpg cache file. A refused camera permission instead ends in
 * a confirm dialog that closes the screen. Each test builds the activity through open, which
 * grants permissions before setup so creation already sees them, then idles the main looper after
 * every click so posted work and fragment transactions finish before the assertions.
 */
package face.master.app.view.activity.scan.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import app.util2.FileUtils;
import carton.emoji.aging.camera.R;
import com.google.android.cameraview.CameraView;
import face.master.app.view.activity.scan.detect.DetectActivity;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** The scan screens' common steps, run from the face-reading screen (DetectActivity). */
@RunWith(RobolectricTestRunner.class)
public class BaseScanActivityTest {

  /**
   * Runs every task already queued on the main looper; clicks and activity results post their work
   * there, so each one is followed by a call.
   */
  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Permissions must be granted before setup(), because setup runs create, start and resume, where
   * the camera is opened or permission is asked for; with no arguments nothing is granted, which
   * the refused-camera test relies on.
   */
  private static DetectActivity open(String... granted) {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(granted);
    DetectActivity activity = Robolectric.buildActivity(DetectActivity.class).setup().get();
    idle();
    return activity;
  }

  /**
   * Reads the bitmap shown by the adjust page, pager item 1, and requires its photo view to hold a
   * BitmapDrawable.
   */
  private static Bitmap adjustPhoto(DetectActivity activity) {
    AdjustPhotoFragment adjust = (AdjustPhotoFragment) activity.pagerAdapter.getItem(1);
    return ((BitmapDrawable) adjust.mPhotoView.getDrawable()).getBitmap();
  }

  @Test
  public void galleryPhotoGoesThroughAdjustIntoTheFeaturesCacheFile() throws Exception {
    DetectActivity activity = open(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
    File picked = new File(activity.getCacheDir(), "picked.jpg");
    // A 200x300 solid green JPEG: the width 200 is checked on the adjust page, and a green centre
    // in the crop shows the saved pixels came from this file.
    Bitmap green = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
    green.eraseColor(Color.GREEN);
    try (FileOutputStream out = new FileOutputStream(picked)) {
      green.compress(Bitmap.CompressFormat.JPEG, 90, out);
    }

    activity.findViewById(R.id.iv_select_photo).performClick();
    idle();
    IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
    assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
    // Answers the pick intent with a file URI, as a gallery app would.
    shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
    idle();

    assertEquals(1, activity.mViewPager.getCurrentItem());
    assertEquals(200, adjustPhoto(activity).getWidth());
    File saved = FileUtils.getCacheFile("detect.jpg");
    // The file must be absent before done, so finding it afterwards ties it to the done click.
    assertFalse(saved.exists());
    activity.findViewById(R.id.iv_adjust_done).performClick();
    idle();

    Bitmap crop = BitmapFactory.decodeFile(saved.getPath());
    AdjustPhotoFragment adjust = (AdjustPhotoFragment) activity.pagerAdapter.getItem(1);
    // The test requires the saved crop to be exactly as wide as the mask view's clip rectangle.
    assertEquals(adjust.mMaskView.getClipRect().width(), crop.getWidth());
    int centre = crop.getPixel(crop.getWidth() / 2, crop.getHeight() / 2);
    // JPEG compression shifts colours slightly, so thresholds are used instead of exact
    // Color.GREEN: green above 200, red below 60.
    assertTrue(Color.green(centre) > 200 && Color.red(centre) < 60);
  }

  @Test
  public void lensSwitchesAndTheCameraPictureReachesAdjust() {
    DetectActivity activity = open(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
    CameraView camera = activity.findViewById(R.id.camera_view);
    // Both permissions are granted, so the camera is already open after setup.
    assertTrue(camera.isCameraOpened());
    activity.findViewById(R.id.iv_camera_change).performClick();
    idle();
    // Each press toggles the facing, back to front and then front to back, so the capture below
    // uses the back lens.
    assertEquals(CameraView.FACING_FRONT, camera.getFacing());
    activity.findViewById(R.id.iv_camera_change).performClick();
    idle();
    assertEquals(CameraView.FACING_BACK, camera.getFacing());

    activity.findViewById(R.id.iv_take_photo).performClick();
    idle();

    assertEquals(1, activity.mViewPager.getCurrentItem());
    // Taking the photo moves to the adjust page and closes the camera.
    assertFalse(camera.isCameraOpened());
    // The back lens's stand-in frame is blue-grey (0xFF607D8B). The front lens's picture is
    // mirrored, which Robolectric's legacy graphics draw blank, so it is not read here.
    Bitmap photo = adjustPhoto(activity);
    int centre = photo.getPixel(photo.getWidth() / 2, photo.getHeight() / 2);
    // Blue above red by more than 20 at the centre identifies the back-lens frame.
    assertTrue(Color.blue(centre) > Color.red(centre) + 20);
  }

  @Test
  public void refusedCameraShowsTipsAndTheDeniedMessageThenCloses() {
    DetectActivity activity = open();
    CameraView camera = activity.findViewById(R.id.camera_view);
    // With nothing granted, creation asks for the camera permission first.
    assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    assertFalse(camera.isCameraOpened());

    activity.findViewById(R.id.tv_tips).performClick();
    idle();
    // The tips text opens CameraTipFragment in the camera page's child fragment manager, not the
    // activity's.
    assertNotNull(activity.pagerAdapter.getItem(0).getChildFragmentManager().findFragmentByTag("CameraTipFragment"));

    // The denial is delivered by calling the callback directly with request code 3.
    activity.onRequestPermissionsResult(3, new String[]{Manifest.permission.CAMERA},
        new int[]{PackageManager.PERMISSION_DENIED});
    idle();
    DialogFragment confirm = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("BaseConfirmDialog");
    AlertDialog dialog = (AlertDialog) confirm.getDialog();
    assertEquals(activity.getString(R.string.permission_camera_denied),
        ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    assertFalse(camera.isCameraOpened());
    // The dialog's positive button finishes the activity.
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    idle();
    assertTrue(activity.isFinishing());
  }
}
