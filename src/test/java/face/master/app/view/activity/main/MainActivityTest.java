/*
 * Tests three parts of the home screen: its feature list, the rate dialog that can stand between a
 * tap and the feature, and the rate dialog shown on the first back press. Each test builds
 * MainActivity directly and flushes the main looper after each click. It then reads the intent the
 * click started from Robolectric's record. tearDown clears the reading-user store, so a rating
 * flag set by one test doesn't change the next.
 */
package face.master.app.view.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import app.util2.SpHelper;
import carton.emoji.aging.camera.R;
import face.master.app.view.activity.scan.baby.BabyPredictorActivity;
import face.master.app.view.activity.scan.comic.ComicActivity;
import face.master.app.view.activity.scan.detect.DetectActivity;
import face.master.app.view.activity.scan.duel.BeautyDuelActivity;
import face.master.app.view.activity.scan.older.MakeOlderActivity;
import face.master.app.view.activity.setting.RateDialogFragment;
import face.master.app.view.activity.setting.SettingActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  @After
  public void tearDown() {
    // SpHelper caches the store across tests; the rating flags must not leak into other tests.
    SpHelper.openReadingUser().preferences.edit().clear().commit();
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Builds MainActivity with no intent through create, start and resume, then runs the posted work
   * so the list is filled.
   */
  private static MainActivity openMain() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    idle();
    return main;
  }

  /**
   * Pops the most recently started intent from Robolectric's record and compares its class name.
   */
  private static void assertStarted(Activity from, Class<?> expected) {
    assertEquals(expected.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void homeListShowsTheFiveFeaturesAndEachOpensItsScreen() {
    MainActivity main = openMain();
    RecyclerView list = main.findViewById(R.id.main_content_recycle);
    // Five children: the banner at position 0 and the four feature rows after it.
    assertEquals(5, list.getChildCount());

    String[] titles = {"Aging camera", "Baby predictor", "Future teller", "Beauty duel"};
    Class<?>[] screens = {MakeOlderActivity.class, BabyPredictorActivity.class, DetectActivity.class,
        BeautyDuelActivity.class};
    // Titles are read from child 1 on, because child 0 is the banner; each row's click must start
    // its matching screen.
    for (int i = 0; i < titles.length; i++) {
      assertEquals(titles[i], ((TextView) list.getChildAt(i + 1).findViewById(R.id.main_content_title)).getText());
      list.getChildAt(i + 1).performClick();
      idle();
      assertStarted(main, screens[i]);
    }
    // The banner row spans both columns; its "try" button opens the comic feature.
    assertTrue(list.getChildAt(0).getWidth() > 2 * list.getChildAt(1).getWidth());
    // The banner's try button opens a fifth feature, the comic screen, which has no row of its
    // own.
    main.findViewById(R.id.btn_try).performClick();
    idle();
    assertStarted(main, ComicActivity.class);

    main.findViewById(R.id.main_setting).performClick();
    idle();
    assertStarted(main, SettingActivity.class);
  }

  @Test
  public void dueRatingOpensTheFeatureWhenTheRateDialogCloses() {
    // With this flag set, tapping a feature shows the rate dialog first instead of starting the
    // feature.
    SpHelper.openReadingUser().putBoolean("contain_rate_3", true);
    MainActivity main = openMain();
    RecyclerView list = main.findViewById(R.id.main_content_recycle);
    list.getChildAt(1).performClick();
    idle();
    // Nothing has been started yet; the feature waits until the dialog closes.
    assertNull(shadowOf(main).getNextStartedActivity());

    // The rate dialog lives in the home fragment's child manager, so it is looked up there and not
    // in the activity's manager.
    MainFragment home = (MainFragment) main.getSupportFragmentManager().getFragments().get(0);
    RateDialogFragment rate =
        (RateDialogFragment) home.getChildFragmentManager().findFragmentByTag("RateDialogFragment");
    // Closing the dialog releases the held tap, which then opens the aging camera behind child 1.
    rate.getDialog().findViewById(R.id.iv_pop_close).performClick();
    idle();
    assertStarted(main, MakeOlderActivity.class);
  }

  @Test
  public void backShowsTheQuitRateDialogOnlyTheFirstTime() {
    MainActivity main = openMain();
    FragmentManager fm = main.getSupportFragmentManager();

    // The first back press shows the rate dialog with source quit and keeps the activity open.
    main.onBackPressed();
    idle();
    RateDialogFragment rate = (RateDialogFragment) fm.findFragmentByTag("RateDialogFragment");
    assertNotNull(rate);
    assertEquals("quit", rate.source);
    assertFalse(main.isFinishing());

    rate.getDialog().findViewById(R.id.iv_pop_close).performClick();
    idle();
    // Once the dialog has been closed, a second back press shows no dialog and finishes the
    // activity.
    main.onBackPressed();
    idle();
    assertNull(fm.findFragmentByTag("RateDialogFragment"));
    assertTrue(main.isFinishing());
  }
}
