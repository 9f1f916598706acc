package graph.layout.grid;

import java.util.ArrayList;
import java.util.List;

import graph.base.NodeAttrs;
import graph.base.NodeMap;
import graph.layout.LayoutGraph;

/**
 * The cell of each node. A graph has a grid when one is its provider under CELL_ID_KEY.
 */
public class PartitionGrid extends NodeMap {
  public static final Object CELL_ID_KEY = "PartitionGrid.CELL_ID_KEY";
  private final List columns = new ArrayList();

  public PartitionGrid(int columnCount) {
    for (int i = 0; i < columnCount; i++) {
      columns.add(new Column(i));
    }
  }

  public static PartitionGrid getGrid(LayoutGraph graph) {
    NodeAttrs provider = graph.getDataProvider(CELL_ID_KEY);
    return provider instanceof PartitionGrid ? (PartitionGrid) provider : null;
  }

  public static boolean hasGrid(LayoutGraph graph) {
    return getGrid(graph) != null;
  }

  /**
   * The columns in index order.
   */
  public List getColumns() {
    return columns;
  }

  public CellId createCellId(Column column, int row) {
    return new CellId(column, column, row);
  }
}
