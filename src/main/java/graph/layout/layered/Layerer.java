package graph.layout.layered;

import graph.base.EdgeList;
import graph.base.NodeMap;
import graph.layout.LayoutGraph;

/**
 * Writes each node's layer, 0 to count-1, into layers, lists the edges to reverse and returns the
 * layer count.
 */
public interface Layerer {
  int assignLayers(LayoutGraph graph, NodeMap layers, EdgeList reversed);
}
