package app.util;

/**
 * Flags for the tracked nodes of a graph. A node is tracked once added; it starts unmarked.
 */
public class Tracker extends app.reflect.BoolMap {
  /**
   * The graph is not read: it only names whose nodes are tracked.
   */
  public Tracker(app.layout.Graph graph) {
  }

  public void add(app.reflect.Indexed node) {
    put(node, false);
  }

  public void mark(app.reflect.Indexed node, boolean value) {
    put(node, value);
  }
}
