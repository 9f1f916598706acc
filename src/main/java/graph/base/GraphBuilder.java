package graph.base;

import app.reflect.Edge;

/**
 * A directed graph of nodes and edges.
 */
public class GraphBuilder {
  private final Chain nodes = new Chain();

  public GraphBuilder() {
  }

  /**
   * Gives the next dense index: 0, 1, 2 and so on.
   */
  public Node createNode() {
    Node node = new Node(nodes.size());
    nodes.add(node);
    return node;
  }

  public Edge createEdge(Node source, Node target) {
    Edge edge = new Edge(source, target);
    source.edges.add(edge);
    if (target != source) {
      target.edges.add(edge);
    }
    return edge;
  }

  public Cursor nodes() {
    return nodes.cursor();
  }

  public int nodeCount() {
    return nodes.size();
  }

  /**
   * A fresh array, so the caller may sort it.
   */
  public Node[] getNodeArray() {
    return (Node[]) nodes.toArray(new Node[nodes.size()]);
  }
}
