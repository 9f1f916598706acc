/*
 * Yields base times the current scale, for example base 4 at scale 2.5 gives 10. Scale starts at
 * zero.
 */
package app.render;

final class ScaledValue implements B.util.ValueSource {
   private final double base;
   private double scale;

   public ScaledValue(double base) {
      this.base = base;
   }

   public double getValue() {
      return this.scale * this.base;
   }

   public void setScale(double scale) {
      this.scale = scale;
   }
}
