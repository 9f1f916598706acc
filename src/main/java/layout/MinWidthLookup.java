package layout;

class MinWidthLookup extends app.util.Accessor {

  private final LayerPlan val$ldp;
  private final Sizer owner;

  MinWidthLookup(Sizer sizer, LayerPlan plan) {
    owner = sizer;
    val$ldp = plan;
  }

  public double getDouble(Object o) {
    Measure wi = val$ldp.planOf((app.reflect.Edge) o).getMeasure();
    // Edges without a Measure use the sizer's default width.
    return wi != null ? wi.getWidth() : Sizer.defaultWidth(owner);
  }
}
