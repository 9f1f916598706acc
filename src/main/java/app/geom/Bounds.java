/*
 * A Rectangle2D.Double built from its minimum corner x, y plus width and height.
 */
package app.geom;

import java.awt.geom.Rectangle2D;

public class Bounds extends Rectangle2D.Double {
  public Bounds(double x, double y, double width, double height) {
    super(x, y, width, height);
  }
}
