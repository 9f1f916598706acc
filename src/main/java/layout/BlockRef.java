/*
 * Resolves a node to the inclusive column range of its cell in the PartitionGrid registered on the
 * graph.
 */
package layout;

import graph.base.Node;
import graph.layout.LayoutGraph;
import graph.layout.grid.CellId;
import graph.layout.grid.PartitionGrid;

/**
 * The column range of a node's cell; a node without a cell spans every column.
 */
class BlockRef {
  private final int firstColumn;
  private final int lastColumn;

  private BlockRef(int firstColumn, int lastColumn) {
    this.firstColumn = firstColumn;
    this.lastColumn = lastColumn;
  }

  static BlockRef of(Node node, LayoutGraph graph) {
    PartitionGrid grid = PartitionGrid.getGrid(graph);
    // getGrid returns null when no grid is registered, so a grid must be registered before of is
    // called.
    CellId cell = (CellId) grid.get(node);
    if (cell == null) {
      // For example, with 4 columns a node without a cell spans columns 0 to 3.
      return new BlockRef(0, grid.getColumns().size() - 1);
    }
    return new BlockRef(cell.getColumn().getIndex(), cell.getLastColumn().getIndex());
  }

  int getFirstColumn() {
    return firstColumn;
  }

  int getLastColumn() {
    return lastColumn;
  }
}
