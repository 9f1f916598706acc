package layout;

import java.util.Comparator;

class BoundsComparator implements Comparator {

  private final app.layout.Graph val$graph;
  private final BoundsSorter owner;

  BoundsComparator(BoundsSorter sorter, app.layout.Graph graph) {
    owner = sorter;
    val$graph = graph;
  }

  // Orders edges by descending bounds width.
  public int compare(Object o, Object o1) {
    app.reflect.Edge s = (app.reflect.Edge) o;
    app.reflect.Edge s1 = (app.reflect.Edge) o1;
    app.geom.Bounds c1 = val$graph.getBounds(s);
    app.geom.Bounds c2 = val$graph.getBounds(s1);
    // The comparison is negated so wider bounds sort first. Equal widths stay tied.
    return -app.util.Ints.compare(c1.getWidth(), c2.getWidth());
  }
}
