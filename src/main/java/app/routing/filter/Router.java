package app.routing.filter;

import app.reflect.Edge;
import graph.base.EdgeMap;

/**
 * Holds a route by edge.
 */
public class Router {
  private final EdgeMap routes = new EdgeMap();

  // Returns null when the router holds no route for the edge.
  public Route getRoute(Edge edge) {
    return (Route) routes.get(edge);
  }

  public void setRoute(Edge edge, Route route) {
    routes.set(edge, route);
  }
}
