package app.layout;

import java.awt.geom.Point2D;

import app.geom.Bounds;
import app.reflect.Edge;
import graph.base.Node;
import graph.base.NodeMap;
import graph.layout.LayoutGraph;

/**
 * A layout graph whose nodes have locations.
 */
public class Graph extends LayoutGraph {
  private final NodeMap locations = new NodeMap();

  public void setLocation(Node node, double x, double y) {
    locations.set(node, new Point2D.Double(x, y));
  }

  /**
   * The box spanned by the locations of the edge's two ends.
   */
  public Bounds getBounds(Edge edge) {
    Point2D source = (Point2D) locations.get(edge.source());
    Point2D target = (Point2D) locations.get(edge.target());
    Bounds bounds = new Bounds(source.getX(), source.getY(), 0, 0);
    bounds.add(target);
    return bounds;
  }
}
