/*
 * Adapts one rectangle to Drawable: painting and bounds both go to the owning RectangleRenderer,
 * which is given the stored rectangle.
 */
package app.render;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

class RectanglePainter implements Drawable {
   private final Rectangle2D rect;
   private final RectangleRenderer owner;

   RectanglePainter(RectangleRenderer owner, Rectangle2D rect) {
      this.owner = owner;
      this.rect = rect;
   }

   public void paint(Graphics2D g) {
      this.owner.paintRectangle(g, this.rect);
   }

   public Rectangle getBounds() {
      return this.owner.getRectangleBounds(this.rect);
   }
}
