/*
 * Edits a path realizer's control point list by inserting, relinking and removing points, calling
 * pointsChanged after each change. Level is always 0 and drags are ignored.
 */
package app.render;

public class SequenceEditor implements PointSequenceHandler {
   public int getLevel(PathRealizer realizer) {
      return 0;
   }

   public ControlPoint insertNode(PathRealizer realizer, ControlPointList points, double x, double y, ControlPoint reference, int mode) {
      ControlPoint point = new ControlPoint(realizer, x, y);
      this.relinkNode(realizer, points, point, reference, mode);
      return point;
   }

   // Mode 0 places the point before the reference point, any other mode after it.
   public void relinkNode(PathRealizer realizer, ControlPointList points, ControlPoint point, ControlPoint reference, int mode) {
      boolean flag = NodeRealizer.controlFlag;
      if(mode == 0) {
         // When the reference is the first point, its cell is taken directly instead of being
         // searched for with findCell. With controlFlag clear, each branch inserts once and
         // returns.
         if(points.size() > 0 && reference == points.first()) {
            points.insertBefore(point, points.firstCell());
            if(!flag) {
               realizer.pointsChanged();
               return;
            }
         }

         points.insertBefore(point, points.findCell(reference));
         if(!flag) {
            realizer.pointsChanged();
            return;
         }
      }

      // The same end-cell shortcut applies when the reference is the last point.
      if(points.size() > 0 && reference == points.last()) {
         points.insertAfter(point, points.lastCell());
         if(flag) {
            points.insertAfter(point, points.findCell(reference));
         }
      } else {
         points.insertAfter(point, points.findCell(reference));
      }

      realizer.pointsChanged();
   }

   public ControlPoint findNodeAt(PathRealizer realizer, ControlPointList points, double x, double y) {
      // A segment index from 1 to the list size inserts a new point after point index-1. For
      // example, index 2 with three points inserts after the second point. Any other index only
      // creates a point through the realizer.
      int index = realizer.segmentIndexAt(x, y);
      if(index > 0 && index <= points.size()) {
         ControlPoint reference = (ControlPoint)points.elementAt(index - 1);
         return this.insertNode(realizer, points, x, y, reference, 1);
      } else {
         return realizer.createPoint(x, y);
      }
   }

   public void onDrag(PathRealizer realizer, ControlPointList points, ControlPoint point, double x, double y) {
   }

   public ControlPoint removeNode(PathRealizer realizer, ControlPointList points, ControlPoint point) {
      // Returns the same point it was given.
      points.remove(point);
      realizer.pointsChanged();
      return point;
   }
}
