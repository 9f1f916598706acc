package layout;

/**
 * Orders nodes by their block index.
 */
class IndexSorter extends ColumnComparator {
  IndexSorter(BlockAligner aligner, int[] blockIndices) {
    super(null, blockIndices);
  }
}
