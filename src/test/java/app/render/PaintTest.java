/*
 * Paints into a 20 by 20 RGB image and reads pixels back. The first test checks that ShapePainter
 * fills and outlines its shape, leaves the graphics color, paint and stroke as it found them, and
 * widens its bounds by its stroke. The second checks RadioIcon and RectanglePainter in the same
 * way.
 */
package app.render;

import static org.junit.Assert.*;

import java.awt.*;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import org.junit.Test;

public class PaintTest {
   final BufferedImage img = new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB);
   final Graphics2D g = img.createGraphics();

   int at(int x, int y) {
      // Masks off the alpha byte so pixels compare as plain 0xRRGGBB values.
      return img.getRGB(x, y) & 0xffffff;
   }

   @Test
   public void shapePainterDrawsAndRestores() {
      Stroke s = new BasicStroke(3);
      g.setColor(Color.green);
      g.setStroke(s);
      // Red fill with a blue 1-pixel outline: the interior at (10,10) reads red, and the edges at
      // x or y 5 and 15 read blue.
      ShapePainter sp = new ShapePainter(new Rectangle(5, 5, 10, 10), Color.red, null, Color.blue, new BasicStroke(1));
      sp.paint(g);
      assertEquals(0xff0000, at(10, 10));
      assertEquals(0x0000ff, at(10, 5));
      assertEquals(0x0000ff, at(15, 10));
      // (3,3) lies outside the shape and keeps the image's initial black.
      assertEquals(0, at(3, 3));
      assertEquals(Color.green, g.getColor());
      assertEquals(Color.green, g.getPaint());
      assertSame(s, g.getStroke());
      // With yellow as the second color and no line color, (1,1) reads yellow rather than red.
      new ShapePainter(new Rectangle(0, 0, 4, 4), Color.red, Color.yellow, null, null).paint(g);
      assertEquals(0xffff00, at(1, 1));
      sp = new ShapePainter(new Rectangle(0, 0, 10, 10), Color.red, null, null, new BasicStroke(1.5f));
      // The 1.5-wide stroke widens the bounds by 2 pixels on each side, so 0 to 10 becomes -2 to
      // 12.
      assertEquals(new Rectangle(-2, -2, 14, 14), sp.getBounds());
      sp.setShape(new Rectangle(10, 10, 4, 4));
      assertEquals(new Rectangle(8, 8, 8, 8), sp.getBounds());
      sp.setStroke(null);
      // Without a stroke, the bounds equal the shape's own bounds.
      assertEquals(new Rectangle(10, 10, 4, 4), sp.getBounds());
   }

   @Test
   public void iconAndRectangle() {
      g.setColor(Color.gray);
      g.fillRect(0, 0, 20, 20);
      g.setColor(Color.red);
      new RadioIcon(null).paintIcon(null, g, 2, 2);
      assertEquals(Color.red, g.getColor());
      // The icon leaves its corner (2,2) on the gray background, paints white at (3,3) and (16,16)
      // and black at (10,10), and leaves (17,17) untouched.
      assertEquals(0x808080, at(2, 2));
      assertEquals(0xffffff, at(3, 3));
      assertEquals(0, at(10, 10));
      assertEquals(0xffffff, at(16, 16));
      assertEquals(0x808080, at(17, 17));
      RectanglePainter rp = new RectanglePainter(new RectangleRenderer(Color.green), new Rectangle2D.Double(1.5, 1.5, 3, 3));
      rp.paint(g);
      assertEquals(0x00ff00, at(3, 3));
      // The double rectangle from 1.5 to 4.5 rounds outward to integer bounds 1 to 5.
      assertEquals(new Rectangle(1, 1, 4, 4), rp.getBounds());
   }
}
