/*
 * Holds an origin, a lead and a length, and fixes total at construction as lead plus length,
 * leaving origin out: lead 5 and length 20 give 25. The package-level constructor ignores its
 * marker.
 */
package layout;

class Extent {

  private final double origin;
  private final double total;
  private final double lead;
  private final double length;

  private Extent(double origin, double length, double lead) {
    this.origin = origin;
    this.length = length;
    this.lead = lead;
    this.total = lead + length;
  }

  public double getLead() {
    return lead;
  }

  public double getLength() {
    return length;
  }

  public double getTotal() {
    return total;
  }

  public double getOrigin() {
    return origin;
  }

  Extent(double origin, double length, double lead, ExtentMarker marker) {
    this(origin, length, lead);
  }
}
