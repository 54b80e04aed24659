/*
 * Robolectric test of the debug screen, which is not exported and sets the A/B user type, a sim
 * mode and the VIP state. Its list rows are chosen through the dialog each row opens. The VIP flag
 * is then seen through SubscribeManager and through the settings screen's purchase row. Since
 * these values sit in singletons and shared preferences, tearDown resets all three after each
 * test.
 */
package face.master.app.view.activity.test_setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import androidx.appcompat.app.AlertDialog;
import app.abtest.AbTestManager;
import app.subscribe.SubscribeManager;
import app.test.listener.TestSimPrefs;
import app.util2.SpHelper;
import carton.emoji.aging.camera.R;
import face.master.app.view.activity.setting.SettingActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

  @Before
  public void statisticsServer() throws Exception {
    StandInServer.start(); // so that the screens' statistics don't fail and pause uploads
  }

  @After
  public void tearDown() {
    SubscribeManager.getInstance().disableVip();
    TestSimPrefs.getInstance().resetSim();
    SpHelper.openReadingUser().getEditor().clear().commit();
  }

  @Test
  public void debugScreenSetsUserTypeSimModeAndVip() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // The manifest must keep the debug screen closed to other apps.
    assertFalse(app.getPackageManager().getActivityInfo(new ComponentName(app, TestActivity.class), 0).exported);
    TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().get();

    // Item index 1 in the user-type list maps to user type "b".
    pick(test, R.id.tv_ab_test, 1);
    assertEquals("b", AbTestManager.get().getUserType());
    pick(test, R.id.tv_sim, 2);
    assertEquals(2, TestSimPrefs.getInstance().getSim());

    ((RadioButton) test.findViewById(R.id.rb_vip)).setChecked(true);
    click(test.findViewById(R.id.btn_set_vip_status));
    assertTrue(SubscribeManager.isVip());
    // A settings screen built after VIP is set hides its purchase row.
    SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
    assertEquals(View.GONE, settings.findViewById(R.id.cl_purchase).getVisibility());

    ((RadioButton) test.findViewById(R.id.rb_not_vip)).setChecked(true);
    click(test.findViewById(R.id.btn_set_vip_status));
    assertFalse(SubscribeManager.isVip());
  }

  /**
   * Clicking the row opens a list dialog. The item is then clicked with a null view and its index
   * as both position and id, and idling runs the selection's effects.
   */
  private static void pick(TestActivity test, int row, int item) {
    click(test.findViewById(row));
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    dialog.getListView().performItemClick(null, item, item);
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static void click(View view) {
    view.performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }
}
