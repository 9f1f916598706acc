package app.routing;

import app.reflect.Edge;

/**
 * Made for one edge.
 */
public class Connection {
  final Edge edge;

  public Connection(Edge edge) {
    this.edge = edge;
  }
}
