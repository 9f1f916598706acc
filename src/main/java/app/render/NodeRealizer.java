/*
 * Stores a node's visual width and height; setSize replaces both at once and the two getters read
 * them back, 0 until set.
 */
package app.render;

/**
 * A node's visual: its size.
 */
public class NodeRealizer {
   static boolean controlFlag;
   private double width;
   private double height;

   public void setSize(double width, double height) {
      this.width = width;
      this.height = height;
   }

   public double getWidth() {
      return this.width;
   }

   public double getHeight() {
      return this.height;
   }
}
