/*
 * Strategy that sizes a label for a render context and hit-tests points against it.
 */
package app.render;

import java.awt.font.FontRenderContext;

interface LabelGeometry {
   void calcSize(GraphLabel label, FontRenderContext context);

   boolean contains(GraphLabel label, double x, double y);
}
