package app.render;

import java.awt.geom.Line2D;

/**
 * A path from a start point through its control points to an end point.
 */
public class PathRealizer {
   // how far from a segment a point may lie and still hit it
   static final double HIT_DISTANCE = 2.0;
   private final ControlPointList points = new ControlPointList();
   private final double startX;
   private final double startY;
   private final double endX;
   private final double endY;
   private Line2D[] segments;

   public PathRealizer(double startX, double startY, double endX, double endY) {
      this.startX = startX;
      this.startY = startY;
      this.endX = endX;
      this.endY = endY;
      this.pointsChanged();
   }

   public ControlPointList getPoints() {
      return this.points;
   }

   /**
    * Rebuilds the segments from the points.
    */
   public void pointsChanged() {
      Line2D[] lines = new Line2D[this.points.size() + 1];
      double x = this.startX;
      double y = this.startY;
      int i = 0;
      for(Object o : this.points) {
         ControlPoint point = (ControlPoint)o;
         lines[i++] = new Line2D.Double(x, y, point.x, point.y);
         x = point.x;
         y = point.y;
      }
      lines[i] = new Line2D.Double(x, y, this.endX, this.endY);
      this.segments = lines;
   }

   /**
    * The segment hit at (x, y): 0 from the start to the first point, i from point i-1 to point i
    * (counted from 0), -1 for none.
    */
   public int segmentIndexAt(double x, double y) {
      for(int i = 0; i < this.segments.length; i++) {
         if(this.segments[i].ptSegDist(x, y) <= HIT_DISTANCE) {
            return i;
         }
      }
      return -1;
   }

   // A new point, not inserted.
   public ControlPoint createPoint(double x, double y) {
      return new ControlPoint(this, x, y);
   }
}
