package layout;

/**
 * Blocks are ordered by the rank given at construction; buildBlocks gives each its index.
 */
class Block implements Comparable {
  private final int rank;
  private int index;

  Block(int rank) {
    this.rank = rank;
  }

  public int compareTo(Object o) {
    return app.util.Ints.compare(rank, ((Block) o).rank);
  }

  int getIndex() {
    return index;
  }

  void setIndex(int index) {
    this.index = index;
  }
}
