/*
 * Draws a fixed 16 by 16 icon: a white 14-pixel square inset by one pixel, under an antialiased
 * black 12-pixel circle inset by two.
 */
package app.render;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.Icon;

class RadioIcon implements Icon {
   private final IconOwner owner;

   RadioIcon(IconOwner owner) {
      this.owner = owner;
   }

   public void paintIcon(Component component, Graphics graphics, int x, int y) {
      // Works on a copy of the Graphics so the color and antialiasing hint never leak to the
      // caller; dispose releases that copy.
      Graphics g = graphics.create();
      g.setColor(Color.white);
      g.fillRect(x + 1, y + 1, 14, 14);
      g.setColor(Color.black);
      ((Graphics2D)g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
      g.fillOval(x + 2, y + 2, 12, 12);
      g.dispose();
   }

   public int getIconWidth() {
      return 16;
   }

   public int getIconHeight() {
      return 16;
   }
}
