/*
 * Paints one item, chosen by index, for a path or node realizer.
 */
package app.render;

import java.awt.Graphics2D;

interface IndexedPainter {
   void paintItem(Graphics2D g, int index, PathRealizer realizer);

   void paintItem(Graphics2D g, int index, NodeRealizer realizer);
}
