package app.photo;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import javax.imageio.ImageIO;

/** The tests' photos: a face of two dark eyes and a mouth on a skin colour, as a JPEG file. */
public final class FacePhoto {

  private FacePhoto() {
  }

  public static File write(File dir, String name, Color skin) throws IOException {
    BufferedImage img = new BufferedImage(300, 400, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = img.createGraphics();
    g.setColor(skin);
    g.fillRect(0, 0, 300, 400);
    g.setColor(Color.DARK_GRAY);
    g.fillOval(80, 140, 30, 20);
    g.fillOval(190, 140, 30, 20);
    g.fillRect(110, 290, 80, 15);
    g.dispose();
    File file = new File(dir, name);
    ImageIO.write(img, "jpg", file);
    return file;
  }
}
