package app.routing;

import app.reflect.Edge;

/**
 * A located layout graph that maps a connection back to its edge.
 */
public class Graph extends app.layout.Graph {
  public Edge getEdge(Connection connection) {
    return connection.edge;
  }
}
