package graph.base;

import app.reflect.Edge;
import app.reflect.Hook;
import app.reflect.Indexed;

/**
 * A node of a GraphBuilder; its index is dense, given in order of creation.
 */
public class Node implements Indexed {
  private final int index;
  // every edge that touches the node, in order of creation
  final Chain edges = new Chain();

  Node(int index) {
    this.index = index;
  }

  public int index() {
    return index;
  }

  public int getIndex() {
    return index;
  }

  /**
   * The node's first edge, or null when it has none.
   */
  public Hook getHook() {
    return edges.isEmpty() ? null : (Edge) edges.firstCell().value();
  }

  /**
   * A fresh chain of the edges that leave the node now.
   */
  public Chain outEdges() {
    Chain result = new Chain();
    for (Object edge : edges) {
      if (((Edge) edge).source() == this) {
        result.add(edge);
      }
    }
    return result;
  }
}
