/*
 * Checks how LabelSizer sizes a label under each autoSizePolicy, using the realizer's size and the
 * text bounds. It also checks which points fall inside a label's box.
 */
package app.render;

import static org.junit.Assert.*;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;
import org.junit.Test;

public class LabelSizerTest {

   @Test
   public void sizesByPolicyAndHitsBox() {
      Font font = new Font(Font.DIALOG, Font.PLAIN, 12);
      FontRenderContext frc = new FontRenderContext(null, false, false);
      Rectangle2D t = font.getStringBounds("Node", frc);
      double w = t.getWidth(), h = t.getHeight();
      NodeRealizer big = new NodeRealizer(), wide = new NodeRealizer();
      big.setSize(200, 100);
      wide.setSize(200, 1);
      // Each row is policy, realizer, expected width and expected height. Policy 1 takes the
      // realizer's width and 2 its height; 3 takes both, but a realizer shorter than the text
      // keeps the text height. Policies 4 and 0, and a null realizer, take the text size.
      Object[][] rows = {{1, big, 200.0, h}, {2, big, w, 100.0}, {3, big, 200.0, 100.0},
         {3, wide, 200.0, h}, {4, big, w, h}, {0, big, w, h}, {3, null, w, h}};
      LabelSizer sizer = new LabelSizer();
      for (Object[] r : rows) {
         NodeLabel l = new NodeLabel("Node", font, (NodeRealizer) r[1]);
         l.autoSizePolicy = (Integer) r[0];
         sizer.calcSize(l, frc);
         assertEquals((Double) r[2], l.width, 0);
         assertEquals((Double) r[3], l.height, 0);
         // Sizing always clears the dirty flag.
         assertFalse(l.sizeDirty);
      }
      NodeLabel l = new NodeLabel("Node", font, null);
      l.x = 10;
      l.y = 20;
      l.setSize(30, 12);
      // The box spans x 10 to 40 and y 20 to 32 with its edges included, so 40 and 32 hit while
      // 40.5 and 19.5 miss.
      assertTrue(sizer.contains(l, 25, 26));
      assertTrue(sizer.contains(l, 10, 20));
      assertTrue(sizer.contains(l, 40, 32));
      assertFalse(sizer.contains(l, 40.5, 26));
      assertFalse(sizer.contains(l, 25, 19.5));
   }
}
