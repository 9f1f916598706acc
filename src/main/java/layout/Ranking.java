/*
 * Wraps a per-node rank array, returned unchanged by the static ranks accessor.
 */
package layout;

class Ranking {
  // by node index
  private final double[] ranks;

  Ranking(double[] ranks) {
    this.ranks = ranks;
  }

  static double[] ranks(Ranking ranking) {
    return ranking.ranks;
  }
}
