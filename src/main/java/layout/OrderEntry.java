package layout;

import graph.layout.grid.Column;

/**
 * A node of the constraint graph that assignColumns walks: a layer or a column boundary.
 */
abstract class OrderEntry {
  boolean hasColumn() {
    return false;
  }

  Column getColumn() {
    return null;
  }

  void assignColumn(Column column) {
  }
}
