package app.reflect;

import graph.base.Node;

/**
 * A directed edge between two nodes; source and target also answer as getSource and getTarget.
 */
public class Edge implements Hook {
  private Node source;
  private Node target;

  public Edge(Node source, Node target) {
    this.source = source;
    this.target = target;
  }

  public Node source() {
    return source;
  }

  public Node target() {
    return target;
  }

  public Node getSource() {
    return source;
  }

  public Node getTarget() {
    return target;
  }

  // Returns the other end; an item that is no end of the edge gives the source.
  public Indexed opposite(Indexed end) {
    return end == source ? target : source;
  }

  /**
   * Swaps source and target.
   */
  public void reverse() {
    Node node = source;
    source = target;
    target = node;
  }

  public Edge getEdge() {
    return this;
  }
}
