/*
 * Fills rectangles in one colour fixed at construction and reports their integer bounds.
 */
package app.render;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

/**
 * Fills rectangles in one colour.
 */
class RectangleRenderer {
   private final Color color;

   RectangleRenderer(Color color) {
      this.color = color;
   }

   void paintRectangle(Graphics2D g, Rectangle2D rect) {
      // Saves the caller's colour so that it can be put back after the fill.
      Color old = g.getColor();
      g.setColor(this.color);
      g.fill(rect);
      g.setColor(old);
   }

   Rectangle getRectangleBounds(Rectangle2D rect) {
      return rect.getBounds();
   }
}
