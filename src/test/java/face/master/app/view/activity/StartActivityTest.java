package face.master.app.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import app.statistic.StatisticUploader;
import app.util2.SpHelper;
import carton.emoji.aging.camera.R;
import face.master.app.view.activity.gdpr.GDPRFirstDialog;
import face.master.app.view.activity.gdpr.GDPRSecondDialog;
import face.master.app.view.activity.main.MainActivity;
import face.master.app.view.activity.purchase.PurchaseNewActivity;
import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

  private final Application app = RuntimeEnvironment.getApplication();
  /**
   * The same cached store the screen reads, so flags put here decide which path the launch takes.
   */
  private final SpHelper user = SpHelper.openReadingUser();

  @After
  public void tearDown() throws Exception {
    // Restores the IP country, so a test that changed it, like the DE one, doesn't carry over.
    StandInServer.start().setCountry("US");
    // SpHelper caches the store across tests in this JVM
    user.getEditor().clear().commit();
  }

  @Test
  public void returningUserLandsOnMainWithTheOfferOnTop() throws Exception {
    StandInServer server = StandInServer.start();
    StatisticUploader.isBusy = false; // an upload that failed in an earlier test pauses uploads 30 s
    // Counts the referrer posts received so far, so the final check passes only on a new one from
    // this launch.
    int referrers = server.statisticsReceived("/v1/extension").size();
    user.putBoolean("already_enter_app", true);
    // A stored referrer is what this launch is expected to post to /v1/extension.
    user.putString("ga_referrer", "utm_source=start_test");
    ActivityController<StartActivity> controller = launch();

    // Pausing during the splash must cancel the forward: 3 s idled while paused starts nothing.
    controller.pause();
    idle(3000);
    assertNull("leaving before 3 s cancels", shadowOf(controller.get()).getNextStartedActivity());
    // After resume, a further 3 s of looper time lets the forward run.
    controller.resume();
    idle(3000);

    // the most recent first: the offer, started on top of Main
    Intent offer = shadowOf(controller.get()).getNextStartedActivity();
    assertEquals(PurchaseNewActivity.class.getName(), offer.getComponent().getClassName());
    // The extra records that the offer was opened from the enter path.
    assertEquals("enter_app", offer.getStringExtra("intent_key_subscribe_from"));
    Intent main = shadowOf(controller.get()).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    // The splash finishes itself after forwarding, so back from Main does not return to it.
    assertTrue(controller.get().isFinishing());
    waitFor(() -> server.statisticsReceived("/v1/extension").size() > referrers);
  }

  @Test
  public void newUserTicksTheAgreementAndEnters() throws Exception {
    StandInServer.start();
    StartActivity start = launch().get();
    // The country arrives in the background and decides whether consent dialogs are needed, so it
    // is awaited first.
    waitFor(() -> "US".equals(user.getString("country_from_ip")));
    // 3 s of splash plus 3.5 s more, after which the enter button sits at rest and the agreement
    // row is fully shown.
    idle(3000 + 3500);
    View enter = start.findViewById(R.id.tv_enter_app);
    assertEquals(0f, enter.getTranslationY(), 0.01f);
    assertEquals(1f, start.findViewById(R.id.ll_agree).getAlpha(), 0.01f);
    assertFalse(enter.isEnabled());

    // The tick box toggles enter on and off; the third click leaves it ticked for the rest of the
    // test.
    click(start.findViewById(R.id.iv_check));
    assertTrue(enter.isEnabled());
    click(start.findViewById(R.id.iv_check));
    assertFalse(enter.isEnabled());
    click(start.findViewById(R.id.iv_check));

    // Tapping the agreement text opens the privacy policy as an ACTION_VIEW intent, not a screen
    // of the app.
    click(start.findViewById(R.id.tv_agree));
    Intent page = shadowOf(start).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, page.getAction());
    assertTrue(page.getDataString().contains("PRIVACY_POLICY_DOC_ID"));

    click(enter);
    // Entering starts Main and then the offer; the offer is popped first and dropped so that Main
    // can be checked.
    shadowOf(start).getNextStartedActivity(); // the offer
    assertEquals(MainActivity.class.getName(),
        shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    // Both flags are written on enter, so the next launch takes the returning-user path.
    assertTrue(user.getBoolean("already_enter_app"));
    assertTrue(user.getBoolean("had_agree_gdpr"));
    // The A/B config file is written after entering, outside the looper, so waitFor polls for it.
    waitFor(() -> new File(app.getFilesDir(), "ab.config").exists());
  }

  /**
   * A new install in a country from the IP service's special list is asked. Turned while asked, the
   * screen closes the restored dialog, which has lost its answer handler, and asks again.
   */
  @Test
  public void gdprDeclinedTwiceClosesTheScreenWithNothingSaved() throws Exception {
    // DE makes the IP lookup return a country that triggers the consent dialogs.
    StandInServer.start().setCountry("DE");
    ActivityController<StartActivity> controller = launch();
    StartActivity start = controller.get();
    waitFor(() -> "DE".equals(user.getString("country_from_ip")));
    idle(3000);
    click(start.findViewById(R.id.iv_check));
    click(start.findViewById(R.id.tv_enter_app));
    dialog(start, GDPRFirstDialog.class);

    // After recreate the agreement must be ticked and entered again, because the restored screen
    // starts over without a dialog.
    start = controller.recreate().get();
    idle(3000);
    assertNull(start.getSupportFragmentManager().findFragmentByTag("GDPRFirstDialog"));
    click(start.findViewById(R.id.iv_check));
    click(start.findViewById(R.id.tv_enter_app));
    DialogFragment first = dialog(start, GDPRFirstDialog.class);
    // pressBack checks that back doesn't dismiss the dialog, so only the buttons answer it.
    pressBack(first);
    click(first.getView().findViewById(R.id.tv_disagree));
    // 300 ms lets the first dialog's dismissal finish before the second one is looked up.
    idle(300);
    assertFalse(first.isAdded());
    DialogFragment second = dialog(start, GDPRSecondDialog.class);
    pressBack(second);
    click(second.getView().findViewById(R.id.tv_disagree));

    // Declining the second dialog finishes the screen, starts no activity and saves neither flag.
    assertTrue(start.isFinishing());
    assertNull(shadowOf(start).getNextStartedActivity());
    assertFalse(user.getBoolean("already_enter_app"));
    assertFalse(user.getBoolean("had_agree_gdpr"));
  }

  /**
   * Uses the manifest's launcher intent, so the activity gets the same intent as a real launch.
   */
  private ActivityController<StartActivity> launch() {
    Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    return Robolectric.buildActivity(StartActivity.class, launcher).setup();
  }

  /**
   * Returns the first fragment of the given type, or fails the test with the dialog's name when
   * none is shown.
   */
  private static DialogFragment dialog(StartActivity start, Class<?> type) {
    for (Fragment f : start.getSupportFragmentManager().getFragments()) {
      if (type.isInstance(f)) {
        return (DialogFragment) f;
      }
    }
    throw new AssertionError(type.getSimpleName() + " not shown");
  }

  /**
   * Sends a full back press, key down then key up, to the dialog's window, then checks that the
   * dialog is still showing.
   */
  private static void pressBack(DialogFragment dialog) {
    dialog.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    dialog.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    idle(0);
    assertTrue("back is blocked", dialog.getDialog().isShowing());
  }

  /**
   * Runs the main-thread work the click queued, so its effects can be asserted at once.
   */
  private static void click(View view) {
    view.performClick();
    idle(0);
  }

  /**
   * Advances Robolectric's clock by ms and runs everything due by then; idle(0) runs only what is
   * due now.
   */
  private static void idle(long ms) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
  }

  /**
   * The same 200 × 50 ms polling as StatisticUploaderTest.await, but this one fails the test
   * itself when time runs out.
   */
  private static void waitFor(BooleanSupplier condition) throws InterruptedException {
    for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
      idle(0);
      Thread.sleep(50);
    }
    assertTrue(condition.getAsBoolean());
  }
}
