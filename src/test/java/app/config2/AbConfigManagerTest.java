/*
 * Drives the app under Robolectric from the launcher screen through the purchase screen to the
 * home screen. It checks that the A/B config fetched from the local test server reaches the file
 * on disk, AbConfigManager and the home list's items. clearPrefs runs both before and after the
 * test, so each run starts with the server running and the preferences cleared.
 */
package app.config2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import app.home.ui.HomeAdapter;
import app.statistic.StatisticUploaderTest;
import carton.emoji.aging.camera.R;
import face.master.app.view.activity.StartActivity;
import face.master.app.view.activity.main.MainActivity;
import face.master.app.view.activity.purchase.PurchaseNewActivity;
import face.model.ModeItem;
import java.io.File;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AbConfigManagerTest {

  @Before
  @After
  public void clearPrefs() throws Exception {
    StandInServer.start();
    StatisticUploaderTest.clearPrefs();
  }

  @Test
  public void fetchedConfigIsAppliedToTheHomeModes() throws Exception {
    Application context = RuntimeEnvironment.getApplication();
    Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    StartActivity start = Robolectric.buildActivity(StartActivity.class, launcher).setup().get();
    // Advances the main looper by four seconds, so work the start screen posts with a delay has
    // run before its views are clicked.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    // The check view is clicked and the looper drained before the enter button is clicked, so the
    // enter click sees the check's effects.
    start.findViewById(R.id.iv_check).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    start.findViewById(R.id.tv_enter_app).performClick();
    // await polls until the config file exists and the manager finds that config id. If that never
    // happens, the assertion fails.
    assertTrue(StatisticUploaderTest.await(() -> new File(context.getFilesDir(), "ab.config").exists()
        && app.config.AbConfigManager.get().findConfig("186127952703500288") != null));

    ShadowActivity shadow = shadowOf(start);
    // The first intent taken is the home screen's and the second is the purchase screen's.
    // Purchase is built and closed first, and home is built after.
    Intent main = shadow.getNextStartedActivity();
    PurchaseNewActivity purchase =
        Robolectric.buildActivity(PurchaseNewActivity.class, shadow.getNextStartedActivity()).setup().get();
    purchase.findViewById(R.id.iv_close).performClick();
    shadowOf(Looper.getMainLooper()).idle();

    MainActivity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    HomeAdapter adapter = (HomeAdapter) ((RecyclerView) home.findViewById(R.id.main_content_recycle)).getAdapter();
    // ab-config.json: emoji 0 shows the emoji card; age, baby, face and beauty 1 mark theirs as main.
    assertEquals(5, adapter.getItemCount());
    // Starting at 1 skips the emoji card at position 0, so items 1 to 4 must each show as main.
    for (int i = 1; i < 5; i++) {
      assertTrue(((ModeItem) adapter.mData.get(i)).showAsMain);
    }
    assertTrue(AbConfigManager.get().isRateContained(4));
  }
}
