/*
 * Strategy for editing a path's control points; each call is given the realizer together with its
 * point list, so one handler can serve any path.
 */
package app.render;

/**
 * Edits the control points of a path realizer.
 */
interface PointSequenceHandler {
   int getLevel(PathRealizer realizer);

   /**
    * After the list changes, PathRealizer.pointsChanged must run before segmentIndexAt, because
    * segments are rebuilt only there.
    */
   ControlPoint insertNode(PathRealizer realizer, ControlPointList points, double x, double y, ControlPoint reference, int mode);

   void relinkNode(PathRealizer realizer, ControlPointList points, ControlPoint point, ControlPoint reference, int mode);

   ControlPoint findNodeAt(PathRealizer realizer, ControlPointList points, double x, double y);

   void onDrag(PathRealizer realizer, ControlPointList points, ControlPoint point, double x, double y);

   ControlPoint removeNode(PathRealizer realizer, ControlPointList points, ControlPoint point);
}
