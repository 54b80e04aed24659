package app.remote;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import app.statistic.StatisticUploaderTest;
import app.util.DeviceUtils;
import face.master.app.view.activity.StartActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class RemoteClientTest {

  @Before
  @After
  public void clearPrefs() throws Exception {
    StandInServer.start();
    StatisticUploaderTest.clearPrefs();
  }

  @Test
  public void firstStartStoresTheCountryFromIp() throws Exception {
    Application context = RuntimeEnvironment.getApplication();
    Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    // setup takes the activity through create, start and resume; the stored country is then polled
    // with await for up to 10 s, idling the main looper between checks.
    Robolectric.buildActivity(StartActivity.class, launcher).setup();
    // settings.properties: country=US
    assertTrue(StatisticUploaderTest.await(() -> "US".equals(DeviceUtils.getCountryFromIp())));
  }
}
