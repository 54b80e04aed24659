/*
 * Walks the baby predictor through its pager. Dad's and mom's photos are chosen from the gallery
 * and each crop is confirmed. Then the ethnicity and gender dialog is answered, and the test waits
 * for the server's reply and the scan page's analysis to reach the result page. A subscriber gets
 * the full image as a file straight away. A non-subscriber gets a preview bitmap and the purchase
 * dialog, and paying fetches the full file. setUp starts the server and grants camera and storage
 * permission; tearDown resets billing and the subscription flag.
 */
package face.master.app.view.activity.scan.baby;

import app.photo.FacePhoto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import app.photo.BabyViewModel;
import app.statistic.StatisticUploaderTest;
import app.subscribe.SubscribeManager;
import billing.PlayBillingStandIn;
import carton.emoji.aging.camera.R;
import java.awt.Color;
import java.io.File;
import java.time.Duration;
import javax.imageio.ImageIO;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class BabyPredictorActivityTest {

  @Before
  public void setUp() throws Exception {
    StandInServer.start();
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
  }

  @After
  public void tearDown() {
    PlayBillingStandIn.reset();
    SubscribeManager.getInstance().setSubscribed(false);
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** A parent's photo in the gallery: a face of two dark eyes and a mouth. */
  private static Uri galleryPhoto(String name, Color skin) throws Exception {
    // The face is written to the cache dir and returned as a file Uri, the form a pick result
    // carries.
    return Uri.fromFile(FacePhoto.write(RuntimeEnvironment.getApplication().getCacheDir(), name, skin));
  }

  /** Opens the predictor, chooses dad's and mom's photos from the gallery and confirms each. */
  private static BabyPredictorActivity chooseParents() throws Exception {
    BabyPredictorActivity activity = Robolectric.buildActivity(BabyPredictorActivity.class).setup().get();
    idle();
    // Two skin tones, so the parents' photos differ.
    Uri[] photos = {galleryPhoto("dad.jpg", new Color(210, 170, 140)), galleryPhoto("mom.jpg", new Color(235, 195, 170))};
    // Pages come in pairs: page 2i picks a parent's photo and page 2i+1 adjusts it, so dad uses
    // pages 0 and 1 and mom uses pages 2 and 3.
    for (int i = 0; i < 2; i++) {
      assertEquals(2 * i, activity.mViewPager.getCurrentItem());
      activity.pagerAdapter.getItem(2 * i).getView().findViewById(R.id.iv_select_photo).performClick();
      idle();
      // The select button starts ACTION_PICK for a result; answering it with RESULT_OK and the
      // photo's Uri moves the pager to the adjust page.
      Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
      assertEquals(Intent.ACTION_PICK, pick.getAction());
      shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photos[i]));
      idle();
      assertEquals(2 * i + 1, activity.mViewPager.getCurrentItem());
      // Confirming the adjustment moves on; after mom's photo, the info dialog is shown.
      activity.pagerAdapter.getItem(2 * i + 1).getView().findViewById(R.id.iv_adjust_done).performClick();
      idle();
    }
    return activity;
  }

  private static BabyInfoFragment infoDialog(BabyPredictorActivity activity) {
    // The dialog is found by the tag PersonalInfoFragment; this returns null once the dialog is
    // gone.
    return (BabyInfoFragment) activity.getHostFragmentManager().findFragmentByTag("PersonalInfoFragment");
  }

  /** Picks an ethnicity and a gender in the info dialog and confirms. */
  private static void answerInfo(BabyPredictorActivity activity) {
    View dialog = infoDialog(activity).getView();
    // Ready starts disabled and is enabled only after an ethnicity and a gender have been picked.
    assertFalse(dialog.findViewById(R.id.fl_ready).isEnabled());
    dialog.findViewById(R.id.tv_choose_ethnicity).performClick();
    idle();
    dialog.findViewById(R.id.tv_asian_east).performClick();
    idle();
    dialog.findViewById(R.id.fl_girl).performClick();
    idle();
    assertTrue(dialog.findViewById(R.id.fl_ready).isEnabled());
    // Confirming closes the dialog and jumps to page 4, the scan page, which already shows both
    // parents' photos.
    dialog.findViewById(R.id.fl_ready).performClick();
    idle();
    assertNull(infoDialog(activity));
    assertEquals(4, activity.mViewPager.getCurrentItem());
    BabyScanFragment scan = (BabyScanFragment) activity.pagerAdapter.getItem(4);
    assertNotNull(scan.mIvDad.getDrawable());
    assertNotNull(scan.mIvMom.getDrawable());
  }

  /** Waits for the server's reply and the scan page's analysis, which then opens the result page. */
  private static void awaitResultPage(BabyPredictorActivity activity) throws Exception {
    // The scan list in the activity's BabyViewModel is filled when the server replies, which the
    // looper alone doesn't drive, so it is polled in real time.
    assertTrue(StatisticUploaderTest.await(() -> BabyViewModel.obtain(activity).getScanList().getValue() != null));
    // 6 s of looper time lets the scan page's analysis finish and move on to page 5, the result
    // page.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
    assertEquals(5, activity.mViewPager.getCurrentItem());
  }

  @Test
  public void subscribedParentsGetTheServersBabyImage() throws Exception {
    // The purchase is reported before the flow starts, so this run follows the subscribed path.
    PlayBillingStandIn.setPurchased("year_95.99_1");
    idle();
    BabyPredictorActivity activity = chooseParents();
    answerInfo(activity);
    awaitResultPage(activity);

    BabyViewModel viewModel = BabyViewModel.obtain(activity);
    File result = viewModel.getResultFileLiveData().getValue();
    // A subscriber gets the image as result_baby.jpg, which ImageIO can read, and no preview
    // bitmap is set.
    assertEquals("result_baby.jpg", result.getName());
    assertNotNull(ImageIO.read(result));
    BabyResultFragment page = (BabyResultFragment) activity.pagerAdapter.getItem(5);
    // The image reaches the view asynchronously, so it is polled.
    assertTrue(StatisticUploaderTest.await(() -> page.mIvBaby.getDrawable() != null));
    assertEquals(View.GONE, page.mIvLoading.getVisibility());
    assertNull(viewModel.getResultBitmapLiveData().getValue());
  }

  @Test
  public void unsubscribedParentsGetABlurredPreviewAndTheFullImageOncePaid() throws Exception {
    BabyPredictorActivity activity = chooseParents();
    answerInfo(activity);
    awaitResultPage(activity);

    BabyViewModel viewModel = BabyViewModel.obtain(activity);
    // Without a subscription, only the preview bitmap is set and no file.
    assertNotNull(viewModel.getResultBitmapLiveData().getValue());
    assertNull(viewModel.getResultFileLiveData().getValue());
    BabyResultFragment page = (BabyResultFragment) activity.pagerAdapter.getItem(5);
    View getResult = page.getView().findViewById(R.id.tv_get_result);
    assertEquals(View.VISIBLE, getResult.getVisibility());
    // Get result opens the purchase dialog in the result page's child manager.
    getResult.performClick();
    idle();
    assertNotNull(page.getChildFragmentManager().findFragmentByTag("PurchaseDialog"));

    // Paying fetches the full image of the preview's babyFileName (step 2).
    PlayBillingStandIn.setPurchased("year_95.99_1");
    // The full image arrives from the server after the purchase, so it is polled; after that the
    // button and the loading view are hidden.
    assertTrue(StatisticUploaderTest.await(() -> viewModel.getResultFileLiveData().getValue() != null));
    assertNotNull(ImageIO.read(viewModel.getResultFileLiveData().getValue()));
    assertEquals(View.GONE, getResult.getVisibility());
    assertEquals(View.GONE, page.mIvLoading.getVisibility());
  }

  @Test
  public void closingTheInfoDialogWithoutAChoiceDoesNotPost() throws Exception {
    BabyPredictorActivity activity = chooseParents();
    // Closing with nothing chosen removes the dialog and leaves the pager on page 3, mom's adjust
    // page.
    infoDialog(activity).getView().findViewById(R.id.iv_close).performClick();
    idle();
    assertNull(infoDialog(activity));
    // A choice would have moved to the scan page before posting.
    assertEquals(3, activity.mViewPager.getCurrentItem());
  }
}
