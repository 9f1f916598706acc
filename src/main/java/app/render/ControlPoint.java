package app.render;

/**
 * A bend of a path realizer.
 */
public class ControlPoint {
   final PathRealizer realizer;
   final double x;
   final double y;

   public ControlPoint(PathRealizer realizer, double x, double y) {
      this.realizer = realizer;
      this.x = x;
      this.y = y;
   }
}
