package layout;

/**
 * An edge's Measure, null when it has none.
 */
class EdgePlan {
  private Measure measure;

  Measure getMeasure() {
    return measure;
  }

  void setMeasure(Measure measure) {
    this.measure = measure;
  }
}
