/*
 * Runs ComicActivity under Robolectric from a camera shot to its filter page, pager item 1, and
 * checks two flows. Tapping a filter row puts the matching FilterFactory chain on the GPUImageView
 * and toggles the paid overlay and the save button. Save asks for the write permission, and only
 * the grant leads to a MediaStore insert and a toast. The ShadowGpuCapture shadow, installed for
 * the whole class through @Config, makes capture return a plain bitmap so Save can finish with no
 * GL thread. openWithCameraPhoto sets up the GLES version, the permissions and the capture that
 * each test needs before it reaches the filter page.
 */
package face.master.app.view.activity.scan.comic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import app.filter.FilterFactory;
import carton.emoji.aging.camera.R;
import gpu.filter.StrengthFilter;
import java.util.ArrayList;
import java.util.List;
import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContentResolver.InsertStatement;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowViewGroup;

/** Home card 0's comic screen: a camera photo through the filter strip, and Save. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ComicFilterFragmentTest.ShadowGpuCapture.class)
public class ComicFilterFragmentTest {

  /**
   * There is no GPU here: GPUImageView.capture() waits on a semaphore for its GL thread to read the
   * frame back, and that thread never renders under Robolectric. In its place the capture hands
   * back a bitmap, so that Save's own steps after the capture run.
   */
  @Implements(GPUImageView.class)
  public static class ShadowGpuCapture extends ShadowViewGroup {
    @Implementation
    protected Bitmap capture() {
      // The assertions only look at the toast and the MediaStore insert, so the bitmap's size and
      // content do not matter.
      return Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
    }
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static ComicActivity openWithCameraPhoto() {
    Application app = RuntimeEnvironment.getApplication();
    ConfigurationInfo gles2 = new ConfigurationInfo();
    // reqGlEsVersion keeps the major version in the upper 16 bits, so this value makes the
    // ActivityManager report OpenGL ES 2.0 support.
    gles2.reqGlEsVersion = 0x20000;
    shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles2);
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
    // setup() runs through resume with the camera granted, so the camera page is live when
    // take-photo is clicked.
    ComicActivity activity = Robolectric.buildActivity(ComicActivity.class).setup().get();
    idle();
    activity.findViewById(R.id.iv_take_photo).performClick();
    idle();
    // Both tests rely on the filter page being current when this returns.
    assertEquals(1, activity.mViewPager.getCurrentItem());
    return activity;
  }

  /**
   * Lists the classes in a filter group in order; the cast requires the chain to be a
   * GPUImageFilterGroup.
   */
  private static List<Class<?>> chainClasses(GPUImageFilter chain) {
    List<Class<?>> classes = new ArrayList<>();
    for (GPUImageFilter filter : ((GPUImageFilterGroup) chain).getFilters()) {
      classes.add(filter.getClass());
    }
    return classes;
  }

  private static void tapFilter(ComicFilterFragment page, int position) {
    // Scrolling first makes the RecyclerView bind the row, because
    // findViewHolderForAdapterPosition returns null for a position that is not laid out.
    page.mRvFilters.scrollToPosition(position);
    idle();
    page.mRvFilters.findViewHolderForAdapterPosition(position).itemView.performClick();
    idle();
  }

  @Test
  public void tappedFiltersSetTheFactoryChainsAndAPaidOneShowsTheVipOverlay() {
    ComicActivity activity = openWithCameraPhoto();
    ComicFilterFragment page = (ComicFilterFragment) activity.pagerAdapter.getItem(1);

    // Position 8 is a paid filter: its chain matches the factory's, ends in a StrengthFilter,
    // shows the VIP overlay, hides Save and opens the purchase dialog.
    tapFilter(page, 8);
    List<Class<?>> paid = chainClasses(page.mGpuImageView.getFilter());
    assertEquals(chainClasses(FilterFactory.createFilterChain(8)), paid);
    assertEquals(StrengthFilter.class, paid.get(paid.size() - 1));
    assertEquals(View.VISIBLE, page.mVipOverlay.getVisibility());
    assertEquals(View.GONE, page.mIvSave.getVisibility());
    assertNotNull(page.getChildFragmentManager().findFragmentByTag("PurchaseDialog"));

    // Position 0 is free: its chain holds a single plain GPUImageFilter, and the overlay and save
    // visibility flip back.
    tapFilter(page, 0);
    List<Class<?>> free = new ArrayList<>();
    free.add(GPUImageFilter.class);
    assertEquals(free, chainClasses(page.mGpuImageView.getFilter()));
    assertEquals(View.GONE, page.mVipOverlay.getVisibility());
    assertEquals(View.VISIBLE, page.mIvSave.getVisibility());
  }

  @Test
  public void saveAsksForTheWritePermissionThenSavesToTheGallery() {
    ComicActivity activity = openWithCameraPhoto();

    activity.findViewById(R.id.iv_save).performClick();
    idle();
    // The first Save only requests WRITE_EXTERNAL_STORAGE; no toast yet shows that nothing was
    // saved before the grant.
    assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
        shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    assertNull(ShadowToast.getTextOfLatestToast());

    // The grant is delivered directly through the callback with request code 0, which resumes the
    // save.
    activity.onRequestPermissionsResult(0, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
        new int[]{PackageManager.PERMISSION_GRANTED});
    idle();
    assertEquals(activity.getString(R.string.saved_successfully), ShadowToast.getTextOfLatestToast());
    // The first insert goes to external images with the display name the test expects.
    InsertStatement insert = shadowOf(activity.getContentResolver()).getInsertStatements().get(0);
    assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.getUri());
    assertEquals("secret comic", insert.getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME));
  }
}
