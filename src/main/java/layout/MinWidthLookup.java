/*
 * Reads an edge's measured width from the layer plan, falling back to the sizer's default width
 * when the edge's plan has no measure.
 */
package layout;

class MinWidthLookup extends app.util.Accessor {

  private final LayerPlan plan;
  private final Sizer owner;

  MinWidthLookup(Sizer sizer, LayerPlan plan) {
    owner = sizer;
    this.plan = plan;
  }

  public double getDouble(Object edge) {
    Measure measure = plan.planOf((app.reflect.Edge) edge).getMeasure();
    return measure != null ? measure.getWidth() : Sizer.defaultWidth(owner);
  }
}
