/*
 * Single-method layout stage called with the graph, its layers and a block map.
 */
package layout;

import graph.layout.LayoutGraph;

interface LayerBuilder {
  void layout(LayoutGraph graph, Layers layers, BlockMap blockMap);
}
