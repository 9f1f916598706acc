package app.render;

import java.awt.Font;

/**
 * A label of a node realizer; autoSizePolicy says how calcSize fits it to the realizer.
 */
class NodeLabel extends GraphLabel {
   boolean sizeDirty = true;
   int autoSizePolicy;
   private final NodeRealizer realizer;

   NodeLabel(String text, Font font, NodeRealizer realizer) {
      super(text, font);
      this.realizer = realizer;
   }

   // May be null.
   NodeRealizer getRealizer() {
      return this.realizer;
   }
}
