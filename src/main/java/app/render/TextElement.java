/*
 * Pairs a Swing text Element with a String in two plain fields.
 */
package app.render;

import javax.swing.text.Element;

final class TextElement {
   Element element;
   String text;

   private TextElement() {
   }

   TextElement(TextElementAccess access) {
      this();
   }
}
