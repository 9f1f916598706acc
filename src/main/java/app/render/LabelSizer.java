/*
 * Sizes graph labels: node labels are measured by the default geometry and then grown toward the
 * size of their node realizer according to their auto-size policy. Hit tests go to the label's
 * box.
 */
package app.render;

import java.awt.font.FontRenderContext;

final class LabelSizer implements LabelGeometry {
   public void calcSize(GraphLabel label, FontRenderContext context) {
      boolean flag = NodeRealizer.controlFlag;
      // Labels other than NodeLabel are left untouched.
      if(label instanceof NodeLabel) {
         NodeLabel nodeLabel = (NodeLabel)label;
         LabelGeometries.defaultGeometry.calcSize(label, context);
         nodeLabel.sizeDirty = false;
         double height = nodeLabel.height;
         double width = nodeLabel.width;
         // 1: realizer width, 2: realizer height, 3: both, anything else keeps the label size
         switch(nodeLabel.autoSizePolicy) {
         // Policy 4 acts only when NodeRealizer.controlFlag is set. With the flag set, each case
         // falls through into the ones below it; with it clear, each case stops after its own
         // step. A null realizer keeps the measured size.
         case 4:
            if(!flag) {
               break;
            }
         case 2: {
            NodeRealizer realizer = nodeLabel.getRealizer();
            if(realizer == null) {
               break;
            }
            height = Math.max(height, realizer.getHeight());
            if(!flag) {
               break;
            }
         }
         case 3: {
            NodeRealizer realizer = nodeLabel.getRealizer();
            if(realizer == null) {
               break;
            }
            width = Math.max(width, realizer.getWidth());
            height = Math.max(height, realizer.getHeight());
            if(!flag) {
               break;
            }
         }
         case 1: {
            NodeRealizer realizer = nodeLabel.getRealizer();
            if(realizer != null) {
               width = Math.max(width, realizer.getWidth());
            }
         }
         }

         // For example, a 40 by 12 label on a 30 by 20 realizer under policy 3 ends up 40 by 20.
         nodeLabel.setSize(width, height);
      }

   }

   public boolean contains(GraphLabel label, double x, double y) {
      return label.getBox().contains(x, y, true);
   }
}
