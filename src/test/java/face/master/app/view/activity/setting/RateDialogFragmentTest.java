/*
 * Robolectric tests of the rating dialog reached from the settings screen. One test taps the
 * settings row and touches the star bar, so that four stars bring a toast, dismiss the dialog,
 * stop later rating prompts and start a view intent for the app's store page. The other test shows
 * the dialog directly with a close callback. There, three stars reveal the feedback row, back
 * leaves the dialog open, and the close button both dismisses it and runs the callback. Both tests
 * use tap and dialog from SettingActivityTest.
 */
package face.master.app.view.activity.setting;

import static face.master.app.view.activity.setting.SettingActivityTest.dialog;
import static face.master.app.view.activity.setting.SettingActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RatingBar;
import androidx.fragment.app.DialogFragment;
import app.rating.RatingHelper;
import app.util2.SpHelper;
import carton.emoji.aging.camera.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class RateDialogFragmentTest {

  /**
   * JUnit makes a new instance for each test method, so each test gets its own settings screen,
   * already driven through setup so its views exist.
   */
  private final SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();

  @Before
  public void statisticsServer() throws Exception {
    StandInServer.start(); // so that the screens' statistics don't fail and pause uploads
  }

  @After
  public void tearDown() {
    // SpHelper caches the store across tests in this JVM
    SpHelper.openReadingUser().getEditor().clear().commit();
  }

  @Test
  public void fourOrFiveStarsThankAndOpenTheStore() throws Exception {
    tap(settings, R.id.tv_setting_rate_us);
    DialogFragment rate = dialog(settings, "RateDialogFragment");
    // Asserting the rating first shows where the touch landed before the dialog's reaction is
    // checked.
    assertEquals(4f, touchStars(rate, 0.72f).getRating(), 0f); // the least that opens the store

    assertEquals(RuntimeEnvironment.getApplication().getString(R.string.rate_to_GP_toast),
        ShadowToast.getTextOfLatestToast());
    assertFalse(rate.isAdded());
    assertFalse(RatingHelper.canShowRating());
    Intent store = null;
    // Polls at most 200 times at 50 ms each, about ten seconds, idling the main looper each round
    // so posted work runs. If nothing is started, store stays null and the next line fails with a
    // NullPointerException.
    for (int i = 0; i < 200 && store == null; i++) { // opened 100 ms later, off the main thread
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
      store = shadowOf(settings).getNextStartedActivity();
    }
    assertEquals(Intent.ACTION_VIEW, store.getAction());
    // The store link must carry this app's package as its id parameter.
    assertTrue(store.getDataString().contains("id=" + settings.getPackageName()));
  }

  @Test
  public void oneToThreeStarsOfferFeedbackAndCloseRunsTheCallback() {
    // A one-element array, because the lambda may only capture an effectively final local yet must
    // record that it ran.
    boolean[] closed = {false};
    RateDialogFragment.showRateDialog(settings.getSupportFragmentManager(), () -> closed[0] = true);
    // Idling lets the fragment transaction commit, so the dialog can then be found by its tag.
    shadowOf(Looper.getMainLooper()).idle();
    DialogFragment rate = dialog(settings, "RateDialogFragment");
    View feedback = rate.getView().findViewById(R.id.tv_send_feedback);
    assertEquals(View.GONE, feedback.getVisibility());

    assertEquals(3f, touchStars(rate, 0.5f).getRating(), 0f); // the most that asks for feedback
    assertEquals(View.VISIBLE, feedback.getVisibility());
    assertFalse(RatingHelper.canShowRating());
    // Sends both halves of a back press, as a real key does, then idles so any reaction would have
    // run.
    rate.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    rate.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue("back is swallowed", rate.getDialog().isShowing());
    assertFalse(closed[0]);

    tap(rate.getView(), R.id.iv_pop_close);
    assertFalse(rate.isAdded());
    assertTrue(closed[0]);
  }

  /** A tap on the stars at the given share of the bar's width. */
  private static RatingBar touchStars(DialogFragment rate, float share) {
    RatingBar bar = rate.getView().findViewById(R.id.rb_app_rating);
    // The x position is the left padding plus the share of the inner width, e.g. padding 10 on
    // each side, width 220, share 0.5 gives 10 + 0.5 × 200 = 110; y is the vertical middle.
    float x = bar.getPaddingLeft() + share * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
    long now = SystemClock.uptimeMillis();
    bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
    // Up comes 50 ms after down at the same point, so the bar sees a tap, not a drag, and idling
    // then runs what its listeners posted.
    bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
    shadowOf(Looper.getMainLooper()).idle();
    return bar;
  }
}
