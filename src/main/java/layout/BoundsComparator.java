/*
 * Sorts edges widest first by looking up both edges' bounds in the graph given at construction and
 * comparing their widths.
 */
package layout;

import java.util.Comparator;

class BoundsComparator implements Comparator {

  private final app.layout.Graph graph;
  private final BoundsSorter owner;

  BoundsComparator(BoundsSorter sorter, app.layout.Graph graph) {
    owner = sorter;
    this.graph = graph;
  }

  // Orders edges by descending bounds width.
  public int compare(Object first, Object second) {
    app.reflect.Edge firstEdge = (app.reflect.Edge) first;
    app.reflect.Edge secondEdge = (app.reflect.Edge) second;
    app.geom.Bounds firstBounds = graph.getBounds(firstEdge);
    app.geom.Bounds secondBounds = graph.getBounds(secondEdge);
    // Negating flips the sign of the width comparison, so the wider edge sorts first.
    return -app.util.Ints.compare(firstBounds.getWidth(), secondBounds.getWidth());
  }
}
