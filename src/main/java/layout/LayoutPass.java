package layout;

/**
 * One balancing pass: its plan, the queue of moved nodes, the router and the edges that wait to
 * be routed again.
 */
class LayoutPass implements Relocator {
  private final LayerPlan plan;
  private final NodeQueue queue = new NodeQueue();
  private final EdgeRouter router = new EdgeRouter();
  private app.reflect.EdgeList pending;

  LayoutPass(LayerPlan plan) {
    this.plan = plan;
  }

  static LayerPlan plan(LayoutPass pass) {
    return pass.plan;
  }

  static NodeQueue queue(LayoutPass pass) {
    return pass.queue;
  }

  static EdgeRouter router(LayoutPass pass) {
    return pass.router;
  }

  // null until set.
  static app.reflect.EdgeList pending(LayoutPass pass) {
    return pass.pending;
  }

  static app.reflect.EdgeList setPending(LayoutPass pass, app.reflect.EdgeList edges) {
    pass.pending = edges;
    return edges;
  }

  static void bind(Slot slot, Slot target) {
    slot.bound = target;
  }

  public void relocate(app.layout.Graph graph, app.reflect.Edge edge) {
    if (pending == null) {
      pending = new app.reflect.EdgeList();
    }
    pending.add(edge);
  }
}
