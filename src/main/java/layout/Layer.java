package layout;

import graph.base.Chain;
import graph.base.Node;
import graph.layout.grid.Column;

/**
 * The nodes of one layer and the column that assignColumns gives it.
 */
public class Layer {
  private Chain nodes = new Chain();
  private Column column;

  // The live chain: changes to it change the layer.
  public Chain getNodes() {
    return nodes;
  }

  public void setNodes(Chain nodes) {
    this.nodes = nodes;
  }

  public void addNode(Node node) {
    nodes.add(node);
  }

  public Column getColumn() {
    return column;
  }

  void setColumn(Column column) {
    this.column = column;
  }
}
