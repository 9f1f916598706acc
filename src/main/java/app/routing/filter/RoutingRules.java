package app.routing.filter;

import app.routing.Connection;
import app.routing.Graph;

class RoutingRules {
  /**
   * A route is accepted when it has a path and was made for the connection's edge.
   */
  static boolean accepts(Graph graph, Route route, Connection connection) {
    return route != null && route.getPath() != null && route.edge == graph.getEdge(connection);
  }
}
