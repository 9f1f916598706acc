package layout;

import java.util.Comparator;

class ColumnComparator implements Comparator {

  private final int[] positions;
  private final Columnizer owner;

  ColumnComparator(Columnizer columnizer, int[] positions) {
    owner = columnizer;
    this.positions = positions;
  }

  /**
   * Nodes are ordered by positions[getIndex()], so every compared node's index must lie within
   * positions.
   */
  public int compare(Object o, Object o1) {
    return app.util.Ints.compare(
        positions[((app.reflect.Indexed) o).getIndex()],
        positions[((app.reflect.Indexed) o1).getIndex()]);
  }
}
