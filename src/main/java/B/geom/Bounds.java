package B.geom;

public class Bounds extends app.geom.Bounds {
  public Bounds(double x, double y, double width, double height) {
    super(x, y, width, height);
  }

  /**
   * With inclusive set, a point on the border counts as inside.
   */
  public boolean contains(double x, double y, boolean inclusive) {
    if (!inclusive) {
      return contains(x, y);
    }
    return x >= getMinX() && x <= getMaxX() && y >= getMinY() && y <= getMaxY();
  }
}
