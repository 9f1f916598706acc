package graph.algo;

import app.reflect.Edge;
import graph.base.Chain;
import graph.base.Cursor;
import graph.base.GraphBuilder;
import graph.base.Node;

public class Topology {
  /**
   * Every node after all its predecessors, nodes that are ready first. Nodes on or behind a cycle
   * are never ready and are left out.
   */
  public static Chain sortNodes(GraphBuilder graph) {
    int[] predecessors = new int[graph.nodeCount()];
    for (Cursor cursor = graph.nodes(); cursor.ok(); cursor.advance()) {
      for (Object edge : cursor.node().outEdges()) {
        predecessors[((Edge) edge).target().index()]++;
      }
    }
    Chain ready = new Chain();
    for (Cursor cursor = graph.nodes(); cursor.ok(); cursor.advance()) {
      if (predecessors[cursor.node().index()] == 0) {
        ready.add(cursor.node());
      }
    }
    Chain order = new Chain();
    while (!ready.isEmpty()) {
      Node node = ready.popNode();
      order.add(node);
      for (Object edge : node.outEdges()) {
        Node target = ((Edge) edge).target();
        if (--predecessors[target.index()] == 0) {
          ready.add(target);
        }
      }
    }
    return order;
  }
}
