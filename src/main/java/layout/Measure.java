/*
 * Immutable width and height pair, kept as an edge's or a node's size.
 */
package layout;

class Measure {
  private final double width;
  private final double height;

  Measure(double width, double height) {
    this.width = width;
    this.height = height;
  }

  double getWidth() {
    return width;
  }

  double getHeight() {
    return height;
  }
}
