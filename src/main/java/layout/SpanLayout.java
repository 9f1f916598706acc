package layout;

import graph.base.NodeAttrs;

/**
 * The layers and the Measure of each node that SpanPlacer places by.
 */
class SpanLayout {
  private final Layers layers;
  private final NodeAttrs measures;

  SpanLayout(Layers layers, NodeAttrs measures) {
    this.layers = layers;
    this.measures = measures;
  }

  static Layers layers(SpanLayout layout) {
    return layout.layers;
  }

  static double heightOf(SpanLayout layout, app.reflect.Indexed node) {
    return ((Measure) layout.measures.get(node)).getHeight();
  }

  static double widthOf(SpanLayout layout, app.reflect.Indexed node) {
    return ((Measure) layout.measures.get(node)).getWidth();
  }

  /**
   * The ratio nearer 1 wins.
   */
  static boolean isBetter(SpanLayout layout, double candidate, double best) {
    return Math.abs(candidate - 1) < Math.abs(best - 1);
  }
}
