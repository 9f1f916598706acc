package layout;

import graph.layout.grid.Column;

/**
 * A column boundary; its column is the one to its right, null for the last boundary.
 */
class ColumnEntry extends OrderEntry {
  private final Column column;

  /**
   * The marker is ignored.
   */
  ColumnEntry(Column column, LayoutMarker marker) {
    this.column = column;
  }

  boolean hasColumn() {
    return true;
  }

  Column getColumn() {
    return column;
  }
}
