/*
 * Robolectric tests that the settings, about and privacy screens start what their rows stand for.
 * Each test clicks a view and reads the next started activity from the activity's shadow. The
 * static helpers at the end are also used by RateDialogFragmentTest. The stored country_from_ip
 * value decides whether the privacy row shows, so the first test writes it before building any
 * screen. The privacy screen's refusal dialogs are checked against the ActivityManager shadow to
 * see whether the app's data was cleared.
 */
package face.master.app.view.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import app.util2.SpHelper;
import carton.emoji.aging.camera.R;
import face.master.app.view.activity.main.MainActivity;
import face.master.app.view.activity.purchase.PurchaseNewActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

  /**
   * Opened once per test instance and cleared in tearDown, so a country written by one test does
   * not reach the next.
   */
  private final SpHelper user = SpHelper.openReadingUser();

  @Before
  public void statisticsServer() throws Exception {
    StandInServer.start(); // so that the screens' statistics don't fail and pause uploads
  }

  @After
  public void tearDown() {
    // SpHelper caches the store across tests in this JVM
    user.getEditor().clear().commit();
  }

  @Test
  public void settingsRowsStartWhatTheySay() {
    user.putString("country_from_ip", "de"); // a European country shows the privacy row
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    // The intent that the main screen started is used to build the settings screen, so the screen
    // gets the same extras as a real launch.
    Intent toSettings = tap(main, R.id.main_setting);
    SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, toSettings).setup().get();

    assertMail("Feedback", tap(settings, R.id.tv_setting_feedback));
    assertMail("Request Refund", tap(settings, R.id.tv_setting_refund));
    assertMail("Complaint and Advice", tap(settings, R.id.tv_setting_complaint));
    assertPage("refund-policy", tap(settings, R.id.tv_setting_policy));
    assertScreen(PrivacyActivity.class, tap(settings, R.id.tv_setting_privacy));
    assertScreen(AboutActivity.class, tap(settings, R.id.tv_setting_about));
    Intent offer = tap(settings, R.id.cl_purchase);
    assertScreen(PurchaseNewActivity.class, offer);
    // The purchase screen is told where the offer came from through this extra.
    assertEquals("settings", offer.getStringExtra("intent_key_subscribe_from"));
    assertScreen(PurchaseNewActivity.class, tap(settings, R.id.cl_action));
    // The rate row starts no activity, so its result is checked through the shown dialog instead
    // of the returned intent.
    tap(settings, R.id.tv_setting_rate_us);
    assertTrue(dialog(settings, "RateDialogFragment").getDialog().isShowing());
    tap(settings, R.id.setting_back);
    assertTrue(settings.isFinishing());

    // Only a newly built screen is checked after the country changes, since the first one was set
    // up under "de".
    user.putString("country_from_ip", "us");
    SettingActivity elsewhere = Robolectric.buildActivity(SettingActivity.class).setup().get();
    assertEquals(View.GONE, elsewhere.findViewById(R.id.tv_setting_privacy).getVisibility());
  }

  @Test
  public void aboutAndPrivacyOpenTheirPages() {
    AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
    assertEquals("Version 1.3", ((TextView) about.findViewById(R.id.tv_app_version)).getText().toString());
    assertPage("terms-of-service", tap(about, R.id.tv_terms_of_use));
    assertPage("privacy-policy", tap(about, R.id.tv_privacy_policy));
    tap(about, R.id.iv_back);
    assertTrue(about.isFinishing());

    PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
    assertPage("privacy-policy", tap(privacy, R.id.item_we_use));
    assertPage("partner-sites", tap(privacy, R.id.item_google_use));
    assertPage("data-usage", tap(privacy, R.id.item_other_use));
    tap(privacy, R.id.iv_privacy_back);
    assertTrue(privacy.isFinishing());
  }

  @Test
  public void refuseDialogsClearTheAppDataOrGoAway() {
    PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
    // Fetched so that its shadow can report whether the application's user data was cleared.
    ActivityManager am = (ActivityManager) privacy.getSystemService(Context.ACTIVITY_SERVICE);

    tap(privacy, R.id.iv_using_data_switch);
    DialogFragment data = dialog(privacy, "RefuseUsingDataDialog");
    // Cancel must only dismiss the dialog; the data stays.
    tap(data.getView(), R.id.tv_cancel);
    assertFalse(data.isAdded());
    assertFalse(shadowOf(am).isApplicationUserDataCleared());

    tap(privacy, R.id.iv_permission_switch);
    // Agreeing in the permission dialog clears the app's data.
    tap(dialog(privacy, "RefusePermissionDialog").getView(), R.id.tv_yes);
    assertTrue(shadowOf(am).isApplicationUserDataCleared());
  }

  /**
   * Finds a dialog fragment by the tag it was shown with; it gives null if none is added yet, so
   * callers idle the looper after opening it.
   */
  static DialogFragment dialog(FragmentActivity activity, String tag) {
    return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
  }

  /**
   * View.findViewById matches the view itself when the id is its own, so passing the found view
   * with its id clicks exactly that view. The result is null when the click started no activity.
   */
  static Intent tap(Activity activity, int id) {
    tap(activity.findViewById(id), id);
    return shadowOf(activity).getNextStartedActivity();
  }

  /**
   * Idling after the click runs work the click posted, including fragment transactions, before the
   * caller asserts.
   */
  static void tap(View root, int id) {
    root.findViewById(id).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static void assertMail(String subject, Intent intent) {
    assertEquals(Intent.ACTION_SENDTO, intent.getAction());
    // Every mail row must address the same mailto recipient and differ only in subject.
    assertEquals("mailto:feedback@mail.example", intent.getDataString());
    assertEquals(subject, intent.getStringExtra(Intent.EXTRA_SUBJECT));
  }

  private static void assertPage(String part, Intent intent) {
    assertEquals(Intent.ACTION_VIEW, intent.getAction());
    // The data string is passed as the message, so a failure shows the whole link.
    assertTrue(intent.getDataString(), intent.getDataString().contains(part));
  }

  private static void assertScreen(Class<?> screen, Intent intent) {
    assertEquals(screen.getName(), intent.getComponent().getClassName());
  }
}
