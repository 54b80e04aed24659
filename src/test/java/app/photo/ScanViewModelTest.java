/*
 * Checks how ScanViewModel publishes detection results for a drawn face photo, first with normal
 * replies from the local test server and then with tampered ones. scan observes the view model's
 * scan list, starts the scan and waits until at least one value has been published.
 */
package app.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.statistic.StatisticUploaderTest;
import face.model.FaceResult;
import java.awt.Color;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ScanViewModelTest {

  @After
  public void tearDown() throws Exception {
    // Turns tampering off after each test, so later tests get normal replies.
    StandInServer.start().setTamperReplies(false);
  }

  /** A photo with two dark eyes and a mouth, as the detect screen would send. */
  public static File photo(String name) throws Exception {
    // Written to the app's external cache dir with one fixed skin colour, so each call yields the
    // same image for a given name.
    return FacePhoto.write(RuntimeEnvironment.getApplication().getExternalCacheDir(), name, new Color(220, 180, 150));
  }

  private static List<List<FaceResult.FaceData>> scan(ScanViewModel viewModel, File photo) throws Exception {
    List<List<FaceResult.FaceData>> published = new ArrayList<>();
    // observeForever adds every published value to the list, a null one included.
    viewModel.getScanList().observeForever(published::add);
    viewModel.scanImage(photo);
    // The wait ends on a non-empty list, not on a non-null value, so the error path, which
    // publishes null, also ends it.
    assertTrue(StatisticUploaderTest.await(() -> !published.isEmpty()));
    return published;
  }

  @Test
  public void scanPublishesTheFacesTheServerFound() throws Exception {
    StandInServer.start().setTamperReplies(false);
    List<FaceResult.FaceData> faces = scan(new ScanViewModel(), photo("detect.jpg")).get(0);
    // One face, its key points in a tree (leaves with empty lists) and a score from the photo's light.
    assertEquals(1, faces.size());
    assertEquals(3, faces.get(0).nodeList.get(0).nodeList.size());
    assertTrue(faces.get(0).score >= 60 && faces.get(0).score <= 98);
  }

  @Test
  public void replyWhoseMd5DoesNotMatchEndsInTheErrorPath() throws Exception {
    StandInServer.start().setTamperReplies(true);
    // A tampered reply fails its MD5 check, so the first published value is null instead of a face
    // list.
    assertNull(scan(new ScanViewModel(), photo("detect.jpg")).get(0));
  }
}
