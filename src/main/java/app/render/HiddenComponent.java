/*
 * A zero-size, visible Swing component with no layout manager and no double buffering; it reports
 * itself as a validate root, so revalidation stops here.
 */
package app.render;

import javax.swing.JComponent;

class HiddenComponent extends JComponent {
   private final ComponentOwner owner;

   HiddenComponent(ComponentOwner owner) {
      this.owner = owner;
      this.setSize(0, 0);
      this.setLayout(null);
      this.setVisible(true);
      this.setDoubleBuffered(false);
   }

   public boolean isValidateRoot() {
      return true;
   }
}
