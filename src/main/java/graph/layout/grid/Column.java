package graph.layout.grid;

/**
 * A column of a PartitionGrid, indexed 0 to count-1.
 */
public class Column {
  private final int index;

  Column(int index) {
    this.index = index;
  }

  public int getIndex() {
    return index;
  }
}
