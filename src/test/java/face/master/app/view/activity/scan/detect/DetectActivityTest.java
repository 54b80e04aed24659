package face.master.app.view.activity.scan.detect;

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
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import app.photo.ScanViewModelTest;
import app.statistic.StatisticUploaderTest;
import app.util2.ResourceUtils;
import app.util2.SpHelper;
import carton.emoji.aging.camera.R;
import com.aigestudio.wheelpicker.WheelPicker;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import face.master.app.view.activity.main.MainActivity;
import face.master.app.view.activity.scan.base.AdjustPhotoFragment;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowChoreographer;
import standin.StandInServer;

/** Face reading: a gallery photo, the nickname and birthday dialog, the scan and the result page. */
@RunWith(RobolectricTestRunner.class)
// A tall screen, so that all five rows of the result list are laid out.
@Config(qualifiers = "w360dp-h1800dp")
public class DetectActivityTest {

  @Before
  public void setUp() {
    // The analysis animations repeat until the result: frames must wait for the clock.
    ShadowChoreographer.setPaused(true);
    // Scans are stamped with the real clock and DateUtils.isToday reads Robolectric's: start it at the real time.
    SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
  }

  @After
  public void tearDown() {
    // SpHelper keeps its store across tests: the scan count and free count must not leak.
    SpHelper.openReadingUser().preferences.edit().clear().commit();
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
  }

  /** A finger's tap: unlike performClick, a disabled view ignores it. */
  private static void tap(View view) {
    long t = SystemClock.uptimeMillis();
    view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
    idle();
  }

  /** Opens the screen, picks a gallery photo, fits it and returns the info dialog's view. */
  private static View openInfo(DetectActivity detect) throws Exception {
    detect.findViewById(R.id.iv_select_photo).performClick();
    idle();
    Intent pick = shadowOf(detect).getNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_PICK, pick.getAction());
    Uri uri = Uri.parse("content://media/external/images/media/7");
    RoboCursor cursor = new RoboCursor();
    cursor.setColumnNames(List.of(MediaStore.Images.Media.DATA));
    cursor.setResults(new Object[][] {{ScanViewModelTest.photo("gallery.jpg").getPath()}});
    shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(uri, cursor);
    shadowOf(detect).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
    idle();
    assertEquals(1, detect.mViewPager.getCurrentItem());
    detect.findViewById(R.id.iv_adjust_done).performClick();
    idle();
    PersonalInfoFragment info =
        (PersonalInfoFragment) detect.getSupportFragmentManager().findFragmentByTag("PersonalInfoFragment");
    return info.getDialog().getWindow().getDecorView();
  }

  private static DetectActivity openDetect() {
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
    DetectActivity detect = Robolectric.buildActivity(DetectActivity.class).setup().get();
    idle();
    return detect;
  }

  /** Enters the name and a birthday in year, then waits for the scan to reach the result page. */
  private static DetectActivity readFace(String name, int year) throws Exception {
    StandInServer.start();
    DetectActivity detect = openDetect();
    View info = openInfo(detect);
    ((EditText) info.findViewById(R.id.et_nickname)).setText(name);
    tap(info.findViewById(R.id.tv_birthday));
    ((WheelPicker) info.findViewById(R.id.wheel_pick_year)).setSelectedItemPosition(year - 1900);
    tap(info.findViewById(R.id.fl_birthday_done));
    tap(info.findViewById(R.id.fl_ready));
    assertTrue(StatisticUploaderTest.await(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
      return detect.mViewPager.getCurrentItem() == 2;
    }));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    return detect;
  }

  private static List<String> texts(View view, List<String> into) {
    if (view instanceof TextView && view.isShown()) {
      into.add(((TextView) view).getText().toString());
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      texts(((ViewGroup) view).getChildAt(i), into);
    }
    return into;
  }

  /** The section texts raw detect_result holds at these indices, in Love, Wealth, Career, Health order. */
  private static List<String> fortunes(int love, int wealth, int career, int health) {
    JsonObject raw = new Gson().fromJson(ResourceUtils.readRawResource(R.raw.detect_result), JsonObject.class);
    return List.of("Love", raw.getAsJsonArray("love").get(love).getAsString(),
        "Wealth", raw.getAsJsonArray("wealth").get(wealth).getAsString(),
        "Career", raw.getAsJsonArray("career").get(career).getAsString(),
        "Health", raw.getAsJsonArray("health").get(health).getAsString());
  }

  private static void assertLeavesForHome(DetectActivity detect) {
    assertEquals(MainActivity.class.getName(),
        shadowOf(detect).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void twoReadersGetTheirOwnReadingAndOnlyTheFreeOneIsOpen() throws Exception {
    SpHelper.openReadingUser().putInt("face_config", 1);
    DetectActivity first = readFace("Ann", 2000);
    View result = first.findViewById(R.id.rv_detect_result);
    List<String> shown = texts(result, new ArrayList<>());
    // Head row: name, birthday and four scores from their hash; each score picks its section's text.
    assertEquals(List.of("Ann", "2000 - 07 - 15", "85", "Love", "84", "Wealth", "86", "Career", "93", "Health"),
        shown.subList(0, 10));
    assertEquals(fortunes(1, 0, 2, 1), shown.subList(10, shown.size()));
    assertNotNull(((ImageView) result.findViewById(R.id.iv_avatar)).getDrawable());
    View blur = first.findViewById(R.id.blur_view);
    assertEquals(View.GONE, blur.findViewById(R.id.tv_get_result).getVisibility());

    blur.findViewById(R.id.iv_close).performClick();
    idle();
    assertLeavesForHome(first);

    // The day's free reading is used: the next one is blurred behind "get result".
    DetectActivity second = readFace("Bob", 1990);
    shown = texts(second.findViewById(R.id.rv_detect_result), new ArrayList<>());
    assertEquals(List.of("Bob", "1990 - 07 - 15", "90", "Love", "76", "Wealth", "82", "Career", "75", "Health"),
        shown.subList(0, 10));
    assertEquals(fortunes(2, 0, 2, 3), shown.subList(10, shown.size()));
    blur = second.findViewById(R.id.blur_view);
    assertEquals(View.VISIBLE, blur.findViewById(R.id.tv_get_result).getVisibility());
    assertNotNull(((ImageView) blur.findViewById(R.id.iv_blur_bg)).getDrawable());
    second.onBackPressed();
    idle();
    assertLeavesForHome(second);
  }

  @Test
  public void emptyNicknameCannotGoOnAndClosingCancels() throws Exception {
    DetectActivity detect = openDetect();
    View info = openInfo(detect);
    tap(info.findViewById(R.id.tv_birthday));
    tap(info.findViewById(R.id.fl_birthday_done));
    EditText nickname = info.findViewById(R.id.et_nickname);
    nickname.setText("Ann");
    nickname.setText("");
    // A birthday but no nickname: Ready stays off and a tap on it goes nowhere.
    View ready = info.findViewById(R.id.fl_ready);
    assertFalse(ready.isEnabled());
    tap(ready);
    assertNotNull(detect.getSupportFragmentManager().findFragmentByTag("PersonalInfoFragment"));

    // Closing blanks what was typed, which counts as cancel: no scan, still on the adjust page.
    nickname.setText("Ann");
    tap(info.findViewById(R.id.iv_close));
    assertNull(detect.getSupportFragmentManager().findFragmentByTag("PersonalInfoFragment"));
    assertEquals(1, detect.mViewPager.getCurrentItem());
    assertFalse(((AdjustPhotoFragment) detect.pagerAdapter.getItem(1)).analyzing);
    assertEquals(0, SpHelper.openReadingUser().getInt("today_scan_count_future_teller", 0));
  }
}
