package app.render;

import java.awt.Font;

/**
 * A text in a font, with its position and size.
 */
public class GraphLabel {
   String text;
   Font font;
   double x;
   double y;
   double width;
   double height;

   public GraphLabel(String text, Font font) {
      this.text = text;
      this.font = font;
   }

   public void setSize(double width, double height) {
      this.width = width;
      this.height = height;
   }

   public B.geom.Bounds getBox() {
      return new B.geom.Bounds(this.x, this.y, this.width, this.height);
   }
}
