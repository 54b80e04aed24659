/*
 * Plays BeautyDuelActivity from the fifth home card: two gallery photos, each adjusted, then the
 * scanning page (pager item 4), the result page (5) and its purchase, rate and retry paths. The
 * duel helper drives the pager through pages 0 to 4, and runUntil pumps the main looper with short
 * real sleeps so replies from StandInServer, answered on another thread, get delivered. The tests
 * set which side wins through the light values passed to duel. tearDown turns off reply tampering
 * and resets billing, the subscription flag and the statistic prefs, which would otherwise carry
 * over into the next test.
 */
package face.master.app.view.activity.scan.duel;

import app.photo.FacePhoto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import app.statistic.StatisticUploaderTest;
import app.subscribe.SubscribeManager;
import billing.PlayBillingStandIn;
import carton.emoji.aging.camera.R;
import face.master.app.view.activity.main.MainActivity;
import face.master.app.view.activity.setting.RateDialogFragment;
import face.master.app.view.widget.PkResultItemView;
import java.awt.Color;
import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class BeautyDuelActivityTest {

  @After
  public void tearDown() throws Exception {
    // start() returns the server so that tampered replies can be switched off for the next test.
    StandInServer.start().setTamperReplies(false);
    PlayBillingStandIn.reset();
    SubscribeManager.getInstance().setSubscribed(false);
    StatisticUploaderTest.clearPrefs();
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Runs the main looper's clock on while the server answers on its own thread; up to ~10 s. */
  private static boolean runUntil(BooleanSupplier condition) throws InterruptedException {
    // Each round moves the looper clock 500 ms and sleeps 50 ms of real time; the final check is
    // returned so a timeout reaches the caller's assertTrue as false.
    for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
      Thread.sleep(50);
    }
    return condition.getAsBoolean();
  }

  /** A face photo in the gallery; its light sets the score the server gives it. */
  private static Uri galleryPhoto(String name, int light) throws Exception {
    // The channels scale down from light, e.g. light 90 gives RGB 90, 72, 60, so the whole colour
    // brightens as light grows.
    return Uri.fromFile(FacePhoto.write(RuntimeEnvironment.getApplication().getCacheDir(), name,
        new Color(light, light * 4 / 5, light * 2 / 3)));
  }

  /** Home card 4, then on each camera page a gallery pick and "done" on the adjust page. */
  private static BeautyDuelActivity duel(int youLight, int partnerLight) throws Exception {
    StandInServer.start();
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    idle();
    ((RecyclerView) main.findViewById(R.id.main_content_recycle)).getChildAt(4).performClick();
    idle();
    BeautyDuelActivity duel = Robolectric.buildActivity(BeautyDuelActivity.class,
        shadowOf(main).getNextStartedActivity()).setup().get();
    idle();
    // Index 0 is the user's photo and 1 the partner's; after each pick the pager lands on adjust
    // page 2*i+1, i.e. 1 then 3, and done moves on to the next camera page or, after the second,
    // to scanning page 4.
    int[] lights = {youLight, partnerLight};
    for (int i = 0; i < 2; i++) {
      duel.pagerAdapter.getCurrentFragment().getView().findViewById(R.id.iv_select_photo).performClick();
      idle();
      shadowOf(duel).receiveResult(shadowOf(duel).getNextStartedActivityForResult().intent,
          Activity.RESULT_OK, new Intent().setData(galleryPhoto("pick" + i + ".jpg", lights[i])));
      idle();
      assertEquals(2 * i + 1, duel.mViewPager.getCurrentItem());
      duel.pagerAdapter.getCurrentFragment().getView().findViewById(R.id.iv_adjust_done).performClick();
      idle();
    }
    assertEquals(4, duel.mViewPager.getCurrentItem());
    // The first calculating text, or the second once the stand-in's scores came back meanwhile.
    String describe = ((TextView) duel.findViewById(R.id.tv_scan_describe)).getText().toString();
    assertTrue(describe, describe.equals(duel.getString(R.string.pk_calculating_score_text1))
        || describe.equals(duel.getString(R.string.pk_calculating_score_text2)));
    return duel;
  }

  @Test
  public void twoPhotosEndOnTheResultWithTheHigherScoreMarkedAfterPurchase() throws Exception {
    BeautyDuelActivity duel = duel(90, 230);
    // Reaching page 5 needs the server's scores to have arrived.
    assertTrue(runUntil(() -> duel.mViewPager.getCurrentItem() == 5));
    DuelResultFragment result = (DuelResultFragment) duel.pagerAdapter.getCurrentFragment();
    // Unpaid and no free duel: the result stays blank under the blur, with "get result" on it.
    assertEquals("", result.mTvLeftScore.getText().toString());
    assertEquals(View.GONE, result.mIvWin.getVisibility());
    assertEquals(View.VISIBLE, result.mBlurringView.mTvGetResult.getVisibility());
    // Get result opens the purchase dialog in the result page's child fragment manager.
    result.mBlurringView.mTvGetResult.performClick();
    idle();
    assertNotNull(result.getChildFragmentManager().findFragmentByTag("PurchaseDialog"));

    // Marking the yearly product purchased fills in both scores, shows the win badge and hides get
    // result once the looper runs.
    PlayBillingStandIn.setPurchased("year_95.99_1");
    idle();
    // The brighter partner photo scores higher: the badge moves right, over the partner's score.
    assertTrue(duel.rightScore > duel.leftScore);
    assertEquals(String.valueOf(Math.round(duel.leftScore)), result.mTvLeftScore.getText().toString());
    assertEquals(String.valueOf(Math.round(duel.rightScore)), result.mTvRightScore.getText().toString());
    assertEquals(View.VISIBLE, result.mIvWin.getVisibility());
    assertTrue(result.mIvWin.getTranslationX() > 0);
    assertEquals(View.GONE, result.mBlurringView.mTvGetResult.getVisibility());
    // Sums the partner column of the four part rows; each shows a whole number, so the check below
    // allows a tolerance of 16 instead of an exact match.
    int parts = 0;
    for (PkResultItemView row : new PkResultItemView[] {
        result.mSkinItem, result.mEyesItem, result.mNoseItem, result.mMouthItem}) {
      parts += Integer.parseInt(row.mTvRightScore.getText().toString());
    }
    // The four parts share out four times the partner's score.
    assertEquals(4 * duel.rightScore, parts, 16);

    // Done: a subscriber is asked for a rating first; closing it goes home.
    duel.findViewById(R.id.tv_result_done).performClick();
    idle();
    RateDialogFragment rate =
        (RateDialogFragment) result.getChildFragmentManager().findFragmentByTag("RateDialogFragment");
    // Closing the rate dialog is what starts MainActivity.
    rate.getDialog().findViewById(R.id.iv_pop_close).performClick();
    idle();
    assertEquals(MainActivity.class.getName(),
        shadowOf(duel).getNextStartedActivity().getComponent().getClassName());
    // Retry returns the pager to the first camera page.
    duel.findViewById(R.id.tv_result_retry).performClick();
    idle();
    assertEquals(0, duel.mViewPager.getCurrentItem());
  }

  @Test
  public void backOnTheLastScanTextStaysOnTheFirstPhoto() throws Exception {
    // The light values only need to scan successfully; this test waits for the third calculating
    // text.
    BeautyDuelActivity duel = duel(120, 200);
    String last = duel.getString(R.string.pk_calculating_score_text3);
    TextView describe = duel.findViewById(R.id.tv_scan_describe);
    // Waits until the describe text has reached its third step before pressing back.
    assertTrue(runUntil(() -> last.equals(describe.getText().toString())));
    duel.onBackPressed();
    // Two seconds of looper time let delayed work run, so a page switch queued before back would
    // show in the check below.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    assertEquals(0, duel.mViewPager.getCurrentItem());
  }

  @Test
  public void failedScanShowsScanFailAndOkGoesBackToTheFirstPhoto() throws Exception {
    // Tampered replies make the scan fail, which shows BaseConfirmDialog with the scan_fail
    // message.
    StandInServer.start().setTamperReplies(true);
    BeautyDuelActivity duel = duel(200, 120);
    assertTrue(runUntil(() -> duel.getSupportFragmentManager().findFragmentByTag("BaseConfirmDialog") != null));
    AlertDialog dialog = (AlertDialog) ((DialogFragment) duel.getSupportFragmentManager()
        .findFragmentByTag("BaseConfirmDialog")).getDialog();
    assertEquals(duel.getString(R.string.scan_fail),
        ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    // The positive button both dismisses the dialog and returns the pager to the first camera
    // page.
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    idle();
    assertEquals(0, duel.mViewPager.getCurrentItem());
    assertNull(duel.getSupportFragmentManager().findFragmentByTag("BaseConfirmDialog"));
  }
}
