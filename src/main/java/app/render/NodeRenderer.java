/*
 * Contract for drawing a graph label in place, in a given rectangle or highlighted, and for
 * reporting its label bounds and node outline.
 */
package app.render;

import java.awt.Graphics2D;

public interface NodeRenderer {
   void paint(GraphLabel label, Graphics2D g);

   void paintAt(GraphLabel label, Graphics2D g, double x, double y, double width, double height);

   void paintHighlight(GraphLabel label, Graphics2D g, double x, double y, double width, double height);

   B.geom.Bounds getLabelBounds(GraphLabel label);

   B.geom.Bounds getNodeOutline(GraphLabel label);
}
