package layout;

import graph.base.EdgeMap;
import graph.base.NodeMap;

/**
 * One Slot per node and one EdgePlan per edge, each made on first request and kept.
 */
class LayerPlan {
  private final NodeMap slots = new NodeMap();
  private final EdgeMap plans = new EdgeMap();

  Slot slotOf(app.reflect.Indexed node) {
    Slot slot = (Slot) slots.get(node);
    if (slot == null) {
      slot = new Slot();
      slots.set(node, slot);
    }
    return slot;
  }

  EdgePlan planOf(app.reflect.Edge edge) {
    EdgePlan plan = (EdgePlan) plans.get(edge);
    if (plan == null) {
      plan = new EdgePlan();
      plans.set(edge, plan);
    }
    return plan;
  }
}
