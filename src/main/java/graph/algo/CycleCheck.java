package graph.algo;

import graph.base.GraphBuilder;

public class CycleCheck {
  /**
   * True when the directed graph has a cycle: then some node never comes after all its
   * predecessors.
   */
  public static boolean hasCycle(GraphBuilder graph) {
    return Topology.sortNodes(graph).size() < graph.nodeCount();
  }
}
