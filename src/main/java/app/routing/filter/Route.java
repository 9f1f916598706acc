package app.routing.filter;

import java.awt.geom.Path2D;

import app.reflect.Edge;

/**
 * A path made for an edge; the path is null while the edge is unrouted.
 */
public class Route {
  final Edge edge;
  private final Path2D path;

  public Route(Edge edge, Path2D path) {
    this.edge = edge;
    this.path = path;
  }

  public Path2D getPath() {
    return path;
  }
}
