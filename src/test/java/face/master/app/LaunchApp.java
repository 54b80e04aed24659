package face.master.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric, the phone's stand-in here: `mvn -q test -Dtest=LaunchApp`.
 * Robolectric creates App from the manifest; this opens the manifest's launcher activity, lets
 * its 3 s splash run, prints the texts on the screen and writes target/app.png. Its name matches
 * none of Surefire's default includes, so the suite does not run it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
  @Test
  public void launch() throws Exception {
    standin.StandInServer.start(); // the back ends the app reaches at start (statistics, IP country)
    Context ctx = RuntimeEnvironment.getApplication();
    ConfigurationInfo gl = new ConfigurationInfo();
    gl.reqGlEsVersion = 0x20000; // GPUImageView needs GLES2 reported
    shadowOf((ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gl);

    Intent launcher = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
    @SuppressWarnings("unchecked")
    Class<? extends Activity> cls =
        (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
    Activity activity = Robolectric.buildActivity(cls, launcher).setup().get();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    shadowOf(Looper.getMainLooper()).idle();

    Activity shown = activity;
    Intent next = shadowOf(activity).getNextStartedActivity();
    while (next != null) { // the splash may hand on to the home screen (and the offer on top)
      @SuppressWarnings("unchecked")
      Class<? extends Activity> nextCls =
          (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
      System.out.println("started " + nextCls.getSimpleName());
      Activity started = Robolectric.buildActivity(nextCls, next).setup().get();
      shadowOf(Looper.getMainLooper()).idle();
      shown = started;
      next = shadowOf(activity).getNextStartedActivity();
    }

    View decor = shown.getWindow().getDecorView();
    System.out.println("screen: " + shown.getClass().getSimpleName());
    dump(decor, "");
    Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
    decor.draw(new Canvas(bitmap));
    File png = new File(System.getProperty("launch.png", "target/app.png"));
    try (OutputStream out = new FileOutputStream(png)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("screen " + decor.getWidth() + "x" + decor.getHeight() + " -> " + png.getAbsolutePath());
  }

  private static void dump(View v, String indent) {
    if (v.getVisibility() != View.VISIBLE) {
      return;
    }
    if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
      System.out.println(indent + "text: \"" + ((TextView) v).getText() + "\"");
    }
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent);
    }
  }
}
