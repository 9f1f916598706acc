package layout;

import java.util.ArrayList;

/**
 * Rows in order.
 */
class Rows {
  private final ArrayList rows = new ArrayList();

  int size() {
    return rows.size();
  }

  Row get(int index) {
    return (Row) rows.get(index);
  }

  // Puts an empty row of the given kind at the position.
  Row insert(int kind, int position) {
    Row row = new Row(this, kind);
    rows.add(position, row);
    return row;
  }

  int indexOf(Row row) {
    return rows.indexOf(row);
  }
}
