package graph.layout.grid;

/**
 * A row and a range of columns of a PartitionGrid.
 */
public class CellId {
  private final Column first;
  private final Column last;
  private final int row;

  public CellId(Column first, Column last, int row) {
    this.first = first;
    this.last = last;
    this.row = row;
  }

  // The first column.
  public Column getColumn() {
    return first;
  }

  public Column getLastColumn() {
    return last;
  }

  public int getRow() {
    return row;
  }

  public boolean isSpanning() {
    return first != last;
  }
}
