/*
 * Checks that ChainBuilder, given a list whose first node is a root placed in a row, appends the
 * remaining chain nodes to that row when tracking and then, on rebuild, moves them directly in
 * front of the root.
 */
package layout;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import app.layout.Graph;
import app.reflect.IndexedList;
import graph.base.Node;
import org.junit.Test;

public class ChainBuilderTest {

  @Test
  public void rebuildPutsTheChainRightBeforeTheRoot() {
    Graph g = new Graph();
    Node x = g.createNode(), r = g.createNode(), y = g.createNode();
    Node a = g.createNode(), b = g.createNode();
    LayerPlan plan = new LayerPlan();
    // The root's slot index 1 matches the row inserted at position 1, which is how the builder
    // finds the root's row.
    plan.slotOf(r).setIndex(1);
    Rows rows = new Rows();
    rows.insert(0, 0);
    Row row = rows.insert(0, 1);
    row.add(x);
    row.add(r);
    row.add(y);
    IndexedList nodes = new IndexedList();
    // r is the root and a, b follow as its chain.
    nodes.addAll(Arrays.asList(r, a, b));
    ChainBuilder builder = new ChainBuilder(nodes, plan);
    builder.track(g, rows);
    // Tracking appends a and b at the end of the root's row.
    assertEquals(Arrays.asList(x, r, y, a, b), new ArrayList(row.getItems()));
    builder.rebuild(rows);
    assertEquals(Arrays.asList(x, a, b, r, y), new ArrayList(rows.get(1).getItems()));
  }
}
