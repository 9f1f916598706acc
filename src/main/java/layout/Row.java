package layout;

import app.reflect.IndexedList;

/**
 * The items of one row. getIndex is the row's kind, 0 for an ordinary row.
 */
class Row {
  private final Rows rows;
  private final int kind;
  private IndexedList items = new IndexedList();

  Row(Rows rows, int kind) {
    this.rows = rows;
    this.kind = kind;
  }

  // Puts the item last.
  void add(Object item) {
    items.add(item);
  }

  void append(Object item) {
    add(item);
  }

  IndexedList getItems() {
    return items;
  }

  void setItems(IndexedList items) {
    this.items = items;
  }

  int getIndex() {
    return kind;
  }

  /**
   * The row's place in its Rows now.
   */
  int getPosition() {
    return rows.indexOf(this);
  }
}
