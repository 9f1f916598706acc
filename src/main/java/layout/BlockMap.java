package layout;

import graph.base.Node;
import graph.base.NodeMap;

/**
 * The NodeInfo of each node.
 */
public class BlockMap extends NodeMap {
  NodeInfo getInfo(Node node) {
    return (NodeInfo) get(node);
  }
}
