package layout;

class HeightLookup extends app.util.Accessor {

  private final LayerPlan val$ldp;
  private final Sizer owner;

  HeightLookup(Sizer sizer, LayerPlan plan) {
    owner = sizer;
    val$ldp = plan;
  }

  public double getDouble(Object o) {
    Measure wi = val$ldp.planOf((app.reflect.Edge) o).getMeasure();
    // Edges without a Measure use the sizer's default height.
    return wi != null ? wi.getHeight() : Sizer.defaultHeight(owner);
  }
}
