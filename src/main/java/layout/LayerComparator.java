package layout;

import java.util.Comparator;

import graph.base.Node;
import graph.base.NodeAttrs;
import graph.base.NodeMap;
import graph.layout.grid.CellId;

/**
 * Orders nodes by column, the first column of their cell or else the average of their layer,
 * then by layer.
 */
class LayerComparator implements Comparator {
  private final NodeAttrs cellIds;
  private final NodeMap layerMap;
  private final int[] averages;

  LayerComparator(NodeAttrs cellIds, NodeMap layerMap, int[] averages) {
    this.cellIds = cellIds;
    this.layerMap = layerMap;
    this.averages = averages;
  }

  public int compare(Object first, Object second) {
    int result = app.util.Ints.compare(columnOf((Node) first), columnOf((Node) second));
    return result != 0 ? result : app.util.Ints.compare(layerMap.getInt(first), layerMap.getInt(second));
  }

  private int columnOf(Node node) {
    CellId cell = (CellId) cellIds.get(node);
    return cell != null ? cell.getColumn().getIndex() : averages[layerMap.getInt(node)];
  }
}
