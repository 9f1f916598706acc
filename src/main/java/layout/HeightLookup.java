/*
 * Reads an edge's measured height from the layer plan, falling back to the sizer's default height
 * when the edge's plan has no measure.
 */
package layout;

class HeightLookup extends app.util.Accessor {

  private final LayerPlan plan;
  private final Sizer owner;

  HeightLookup(Sizer sizer, LayerPlan plan) {
    owner = sizer;
    this.plan = plan;
  }

  public double getDouble(Object edge) {
    Measure measure = plan.planOf((app.reflect.Edge) edge).getMeasure();
    return measure != null ? measure.getHeight() : Sizer.defaultHeight(owner);
  }
}
