/*
 * Checks that Robolectric builds the application as App and that App.getAppContext returns that
 * same instance. It also checks that the manifest's launcher intent opens StartActivity, and that
 * once set up, the start screen shows its enter button.
 */
package face.master.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import carton.emoji.aging.camera.R;
import face.master.app.application.App;
import face.master.app.view.activity.StartActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AppLaunchTest {

  @Test
  public void launcherOpensTheStartScreenInTheApp() throws Exception {
    StandInServer.start(); // the start-up statistic goes to the app's back end
    Context context = RuntimeEnvironment.getApplication();
    assertTrue(context instanceof App);
    assertEquals(context, App.getAppContext());

    Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    assertEquals(StartActivity.class.getName(), launcher.getComponent().getClassName());
    // setup takes the activity through create, start and resume, so its views exist before the
    // visibility check.
    Activity start = Robolectric.buildActivity(StartActivity.class, launcher).setup().get();
    assertEquals(View.VISIBLE, start.findViewById(R.id.tv_enter_app).getVisibility());
  }
}
