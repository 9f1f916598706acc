/*
 * Compares indexed nodes by the value that each node's index selects in the positions array given
 * at construction; the array must be long enough to cover every compared node's index.
 */
package layout;

import java.util.Comparator;

class ColumnComparator implements Comparator {

  private final int[] positions;
  private final Columnizer owner;

  ColumnComparator(Columnizer columnizer, int[] positions) {
    owner = columnizer;
    this.positions = positions;
  }

  public int compare(Object first, Object second) {
    return app.util.Ints.compare(
        positions[((app.reflect.Indexed) first).getIndex()],
        positions[((app.reflect.Indexed) second).getIndex()]);
  }
}
