package app.geom;

/**
 * A depth and a gap.
 */
public class Span {
  public final double depth;
  public final double gap;

  public Span(double depth, double gap) {
    this.depth = depth;
    this.gap = gap;
  }
}
