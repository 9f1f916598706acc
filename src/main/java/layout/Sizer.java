/*
 * Holds a default width and height, fixed at construction and read through the static defaultWidth
 * and defaultHeight accessors.
 */
package layout;

class Sizer {
  private final double defaultWidth;
  private final double defaultHeight;

  Sizer(double defaultWidth, double defaultHeight) {
    this.defaultWidth = defaultWidth;
    this.defaultHeight = defaultHeight;
  }

  static double defaultWidth(Sizer sizer) {
    return sizer.defaultWidth;
  }

  static double defaultHeight(Sizer sizer) {
    return sizer.defaultHeight;
  }
}
