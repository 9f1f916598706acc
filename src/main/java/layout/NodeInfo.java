package layout;

import graph.base.Node;

/**
 * A node's block (null for none), its type (12 and 13 mark group border nodes), its group node
 * and its position.
 */
class NodeInfo {
  private final Block block;
  private final byte type;
  private final Node groupNode;
  private final int position;

  NodeInfo(Block block, byte type, Node groupNode, int position) {
    this.block = block;
    this.type = type;
    this.groupNode = groupNode;
    this.position = position;
  }

  Block getBlock() {
    return block;
  }

  byte getType() {
    return type;
  }

  Node getGroupNode() {
    return groupNode;
  }

  int getPosition() {
    return position;
  }
}
