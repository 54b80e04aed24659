package app.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.statistic.StatisticUploaderTest;
import face.model.FaceResult;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;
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
    StandInServer.start().setTamperReplies(false);
  }

  /** A photo with two dark eyes and a mouth, as the detect screen would send. */
  public static File photo(String name) throws Exception {
    BufferedImage img = new BufferedImage(120, 160, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = img.createGraphics();
    g.setColor(new Color(220, 180, 150));
    g.fillRect(0, 0, 120, 160);
    g.setColor(Color.DARK_GRAY);
    g.fillOval(30, 55, 12, 8);
    g.fillOval(78, 55, 12, 8);
    g.fillRect(45, 115, 30, 6);
    g.dispose();
    File file = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), name);
    ImageIO.write(img, "jpg", file);
    return file;
  }

  private static List<List<FaceResult.FaceData>> scan(ScanViewModel viewModel, File photo) throws Exception {
    List<List<FaceResult.FaceData>> published = new ArrayList<>();
    viewModel.getScanList().observeForever(published::add);
    viewModel.scanImage(photo);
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
    assertNull(scan(new ScanViewModel(), photo("detect.jpg")).get(0));
  }
}
