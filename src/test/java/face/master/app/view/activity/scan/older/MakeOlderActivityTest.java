/*
 * Covers MakeOlderActivity from the second home card: a gallery photo, the adjust page, then an
 * analysis that stops on the purchase page (pager item 2) or, once the yearly plan is bought,
 * moves on to the aged result (item 3). setUp pauses the choreographer, starts StandInServer with
 * normal replies and grants the permissions before each test, and tearDown clears billing and
 * subscription state afterwards. chooseAndAdjustPhoto keeps the activity's controller in a static
 * field so one test can destroy the activity mid-scan. await pumps the looper with short real
 * sleeps while background work finishes.
 */
package face.master.app.view.activity.scan.older;

import app.photo.FacePhoto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.subscribe.SubscribeManager;
import app.util2.CrashLogger;
import billing.PlayBillingStandIn;
import carton.emoji.aging.camera.R;
import face.master.app.view.activity.main.MainActivity;
import java.awt.Color;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import javax.imageio.ImageIO;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MakeOlderActivityTest {

  /**
   * Static so the destroy test can reach the controller built inside the helper; each call of
   * chooseAndAdjustPhoto replaces it.
   */
  private static ActivityController<MakeOlderActivity> controller;

  @Before
  public void setUp() throws Exception {
    // The analysis animations loop; frames then come only as the test moves the clock on.
    ShadowChoreographer.setPaused(true);
    // Tampering is switched off so every test starts from normal server replies.
    StandInServer.start().setTamperReplies(false);
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
  }

  @After
  public void tearDown() throws Exception {
    // Billing and subscription state is shared, so a purchase would otherwise carry into the next
    // test.
    PlayBillingStandIn.reset();
    SubscribeManager.getInstance().setSubscribed(false);
  }

  /**
   * Moves the main looper clock by 500 ms, running everything due by then.
   */
  private static void run() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
  }

  /** Runs the main looper's clock on (animations, posts) while background work finishes. */
  private static boolean await(BooleanSupplier condition) throws InterruptedException {
    // Up to 200 rounds of 200 ms looper time plus 50 ms real sleep; the last check is returned for
    // the caller to assert.
    for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
      Thread.sleep(50);
    }
    return condition.getAsBoolean();
  }

  /** Home card 1, a photo chosen from the gallery, and "done" on the adjust page. */
  private static MakeOlderActivity chooseAndAdjustPhoto() throws Exception {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    run();
    ((RecyclerView) main.findViewById(R.id.main_content_recycle)).getChildAt(1).performClick();
    run();
    // The activity is built from the intent the home card started, so it gets whatever extras home
    // put in it.
    controller = Robolectric.buildActivity(MakeOlderActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    MakeOlderActivity older = controller.get();
    run();

    older.findViewById(R.id.iv_select_photo).performClick();
    run();
    Intent pick = shadowOf(older).getNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_PICK, pick.getAction());
    // The pick is answered with a file URI to the written face photo.
    shadowOf(older).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
    run();
    assertEquals(1, older.mViewPager.getCurrentItem());

    older.findViewById(R.id.iv_adjust_done).performClick();
    run();
    return older;
  }

  /** A face-like photo in the gallery: two dark eyes and a mouth. */
  private static File photo() throws Exception {
    // The colour is passed to FacePhoto.write as a warm skin tone of RGB 220, 180, 150.
    return FacePhoto.write(RuntimeEnvironment.getApplication().getCacheDir(), "gallery.jpg", new Color(220, 180, 150));
  }

  @Test
  public void unsubscribedPhotoEndsOnThePurchasePageWhoseButtonBuysTheYearlyPlan() throws Exception {
    MakeOlderActivity older = chooseAndAdjustPhoto();
    // Unsubscribed, the analysis ends on page 2, the purchase page.
    assertTrue(await(() -> older.mViewPager.getCurrentItem() == 2));
    OlderPurchaseFragment purchase = (OlderPurchaseFragment) older.pagerAdapter.getItem(2);
    // The price text must show $95.99 and the blurred preview must be set.
    assertTrue(purchase.mPriceDescribe.getText().toString().contains("$95.99"));
    assertNotNull(purchase.mIvBlurImage.getDrawable());

    purchase.getView().findViewById(R.id.tv_get_result).performClick();
    run();
    // Get result launches exactly one billing flow, for year_95.99_1; launching alone does not
    // subscribe, and the pager stays on page 2.
    assertEquals(List.of("year_95.99_1"), PlayBillingStandIn.getLaunchedFlows());
    assertFalse(SubscribeManager.isSubscribed());
    assertEquals(2, older.mViewPager.getCurrentItem());

    // Back from the purchase page starts MainActivity.
    older.onBackPressed();
    assertEquals(MainActivity.class.getName(),
        shadowOf(older).getNextStartedActivity().getComponent().getClassName());
  }

  /** Closed while the scan result waits out the analysis' 3 s: it must not reach the page's unbound views. */
  @Test
  public void closedWhileTheResultWaitsLogsNoCrash() throws Exception {
    MakeOlderActivity older = chooseAndAdjustPhoto();
    // Waits until the presenter has published a scan list, then destroys the activity before the
    // delayed switch to the result runs.
    assertTrue(await(() -> older.presenter.getScanList().getValue() != null));
    controller.pause().stop().destroy();
    // 3.5 s of real time outlasts the 3 s wait, so the delayed step runs after the activity was
    // destroyed.
    Thread.sleep(3500);
    run();
    Thread.sleep(500); // crash reports are written on their own thread
    for (File report : new File(CrashLogger.getCrashDir()).listFiles()) {
      String text = new String(Files.readAllBytes(report.toPath()));
      assertFalse(text, text.contains("NullPointerException"));
    }
  }

  @Test
  public void purchaseTurnsTheAnalysisIntoTheAgedResultWhoseSeekBarFadesItIn() throws Exception {
    MakeOlderActivity older = chooseAndAdjustPhoto();
    assertTrue(await(() -> older.mViewPager.getCurrentItem() == 2));

    // The purchase is made while on page 2, which moves the pager to page 3 and loads the aged
    // image.
    PlayBillingStandIn.setPurchased("year_95.99_1");
    OlderResultFragment result = (OlderResultFragment) older.pagerAdapter.getItem(3);
    assertTrue(await(() -> older.mViewPager.getCurrentItem() == 3 && result.mIvResult.getDrawable() != null));
    // ImageIO.read returns null for a file it cannot decode, so a non-null result shows
    // result_older.jpg in the external cache holds a readable image.
    File aged = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "result_older.jpg");
    assertNotNull(ImageIO.read(aged));

    SeekBar level = result.mSeekBar;
    // A progress of 40 yields alpha 0.4, checked within 0.001.
    level.setProgress(40);
    assertEquals(0.4f, result.mIvResult.getAlpha(), 0.001f);
  }

  @Test
  public void subscriberSkipsThePurchasePageAndDoneStartsOver() throws Exception {
    // Purchased before the activity exists, so the scan goes straight to page 3.
    PlayBillingStandIn.setPurchased("year_95.99_1");
    MakeOlderActivity older = chooseAndAdjustPhoto();
    OlderResultFragment result = (OlderResultFragment) older.pagerAdapter.getItem(3);
    assertTrue(await(() -> older.mViewPager.getCurrentItem() == 3 && result.mIvResult.getDrawable() != null));
    assertNotNull(result.mIvNormal.getDrawable());
    // The purchase page never received its blurred image, which shows it was skipped.
    assertNull(((OlderPurchaseFragment) older.pagerAdapter.getItem(2)).mIvBlurImage.getDrawable());

    // Done returns the pager to the first page for a new photo.
    result.mTvDone.performClick();
    run();
    assertEquals(0, older.mViewPager.getCurrentItem());
  }
}
