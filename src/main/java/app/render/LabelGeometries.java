/*
 * Provides the shared default label geometry, which sizes a label from its font's string bounds
 * and hit-tests points against the label's box.
 */
package app.render;

import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;

class LabelGeometries {
   /**
    * Sizes a label to its text as the font draws it.
    */
   static LabelGeometry defaultGeometry = new LabelGeometry() {
      public void calcSize(GraphLabel label, FontRenderContext context) {
         Rectangle2D bounds = label.font.getStringBounds(label.text, context);
         label.setSize(bounds.getWidth(), bounds.getHeight());
      }

      public boolean contains(GraphLabel label, double x, double y) {
         // Border points count as hits: with x 0 and width 10, a point at x 10 is inside.
         return label.getBox().contains(x, y, true);
      }
   };
}
