package layout;

/**
 * Source rows with one {size, extent} pair per row.
 */
class Grid {
  private final Rows rows;
  private final double[][] bounds;

  Grid(Rows rows, double[][] bounds) {
    this.rows = rows;
    this.bounds = bounds;
  }

  Rows getRows() {
    return rows;
  }

  double[][] getBounds() {
    return bounds;
  }
}
