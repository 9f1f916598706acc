/*
 * Checks FixedEdgeFilter against six edges with different route situations, once with fixed and
 * original edge sets and once with neither. Each edge is wrapped in a Connection before it is
 * tested. The test also checks that RouterLookup returns the router's stored route, or null for an
 * edge that has none.
 */
package app.routing.filter;

import static org.junit.Assert.*;

import app.reflect.Edge;
import app.routing.Connection;
import app.routing.Graph;
import java.awt.geom.Path2D;
import java.util.Arrays;
import java.util.HashSet;
import org.junit.Test;

public class FixedEdgeFilterTest {

  @Test
  public void filtersByFixingAndRoute() {
    Graph g = new Graph();
    Edge[] e = new Edge[6];
    for (int i = 0; i < 6; i++) {
      e[i] = g.createEdge(g.createNode(), g.createNode());
    }
    Router r = new Router();
    // e0 and e1 get a route that names their own edge and has a path, e2 gets a route without a
    // path, e3 gets a route that names e0, and e4 and e5 get no route.
    Route ok = new Route(e[0], new Path2D.Double());
    r.setRoute(e[0], ok);
    r.setRoute(e[1], new Route(e[1], new Path2D.Double()));
    r.setRoute(e[2], new Route(e[2], null));
    r.setRoute(e[3], new Route(e[0], new Path2D.Double()));
    HashSet fixed = new HashSet(Arrays.asList(e[0], e[1], e[4]));
    HashSet orig = new HashSet(Arrays.asList(e[1], e[4]));
    FixedEdgeFilter f = new FixedEdgeFilter(g, fixed, orig, r);
    FixedEdgeFilter rulesOnly = new FixedEdgeFilter(g, null, null, r);
    boolean[] want = {false, true, true, false, false, true};
    // With no sets, only e0 and e1 pass, which are the two edges whose route names them and
    // carries a path.
    boolean[] wantRules = {true, true, false, false, false, false};
    for (int i = 0; i < 6; i++) {
      Connection c = new Connection(e[i]);
      assertEquals("edge " + i, want[i], f.getBool(c));
      assertEquals("rules " + i, wantRules[i], rulesOnly.getBool(c));
    }
    // The bare edge of a case that passes as a Connection is rejected here.
    assertFalse(f.getBool(e[5]));
    assertSame(ok, new RouterLookup(r).get(e[0]));
    assertNull(new RouterLookup(r).get(e[5]));
  }
}
