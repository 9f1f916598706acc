/*
 * Decides whether a Connection passes the filter by mapping it to its graph edge. An edge that is
 * in fixedEdges but not in origFixedEdges is rejected. Otherwise the edge is accepted when
 * RoutingRules accepts its route. An edge outside fixedEdges is also accepted when it has no route
 * or no path. Anything else, including non-Connection objects, yields false.
 */
package app.routing.filter;

import app.reflect.Edge;
import app.routing.Connection;
import app.routing.Graph;
import app.util.Accessor;
import java.util.HashSet;

class FixedEdgeFilter extends Accessor {

  private final Graph graph;

  private final HashSet fixedEdges, origFixedEdges;

  private final Router router;
  
  FixedEdgeFilter (Graph graph, HashSet fixedEdges, HashSet origFixedEdges, Router router) {
    this.graph = graph;
    this.fixedEdges = fixedEdges;
    this.origFixedEdges = origFixedEdges;
    this.router = router;
  }

  public boolean getBool (Object object) {

    if (object instanceof Connection) {

      Connection connection = (Connection) object;
      
      Edge edge = graph.getEdge(connection);

      // edges that were fixed only later are rejected
      if (fixedEdges != null) {
        // origFixedEdges is read only when fixedEdges is non-null, so it must be non-null whenever
        // fixedEdges is.
        if (fixedEdges.contains(edge) && !origFixedEdges.contains(edge)) {
          return false;
        }
      }

      Route route = router.getRoute(edge);

      if (RoutingRules.accepts(graph, route, connection)) { 
        return true;
      }

      // unfixed edges without a usable route are accepted
      if (fixedEdges != null) {
        if (!fixedEdges.contains(edge) &&  (route == null || route.getPath() == null)) {
          return true;
        }
      }
    } 

    return false;
  }
}
