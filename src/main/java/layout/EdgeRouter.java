package layout;

class EdgeRouter {
  /**
   * Reverses the edge when it runs from a higher row to a lower one.
   */
  void route(app.layout.Graph graph, LayerPlan plan, app.reflect.Edge edge) {
    if (plan.slotOf(edge.source()).getIndex() > plan.slotOf(edge.target()).getIndex()) {
      graph.reverseEdge(edge);
    }
  }
}
