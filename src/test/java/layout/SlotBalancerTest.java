/*
 * Tests SlotBalancer's balancing of up lists, its settling of down lists into neighbouring rows,
 * and settling with reordering. Balancing is driven by the levels of the node's neighbours;
 * settling moves nodes between rows, queues them on the LayoutPass, binds their slots to the
 * balanced node's slot and records edges as pending.
 */
package layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import app.layout.Graph;
import app.reflect.Edge;
import app.reflect.IndexedList;
import graph.base.Node;
import org.junit.Test;

public class SlotBalancerTest {
  final Graph g = new Graph();
  final LayerPlan plan = new LayerPlan();
  final LayoutPass pass = new LayoutPass(plan);
  final Node n = g.createNode();
  final Rows rows = new Rows();
  /**
   * n is node 0 of g; the tests below add their nodes after it, so those indices start at 1.
   */
  final SlotBalancer b = new SlotBalancer(pass, n, rows, null);

  static String ids(Collection c) {
    String s = "";
    // Indices are joined with no separator, which stays readable only while every index is a
    // single digit.
    for (Object o : c) s += ((Node) o).index();
    return s;
  }

  // n at level 5 with neighbours at the levels; nodes 1..ups in one up list, one flagged.
  // Gives "upLeft|upRight".
  static String balance(boolean right, int ups, int flagged, int... levels) {
    Graph g = new Graph();
    LayerPlan plan = new LayerPlan();
    Node n = g.createNode();
    // n gets index 0, the up nodes 1 to ups, and the neighbour nodes the indices after them.
    SlotBalancer b = new SlotBalancer(new LayoutPass(plan), n, null, null);
    Slot slot = plan.slotOf(n);
    slot.setLevel(5);
    IndexedList up = right ? SlotBalancer.upRight(b) : SlotBalancer.upLeft(b);
    for (int i = 0; i < ups; i++) up.add(g.createNode());
    // A flagged value of 0 means no flag, since node 0 is n itself.
    if (flagged > 0) b.flag(g.getNodeArray()[flagged]);
    for (int level : levels) {
      Node k = g.createNode();
      plan.slotOf(k).setLevel(level);
      // Each edge runs from n to a neighbour whose level sits relative to n's level 5.
      slot.add(g.createEdge(n, k));
    }
    b.balance();
    return ids(SlotBalancer.upLeft(b)) + "|" + ids(SlotBalancer.upRight(b));
  }

  @Test
  public void balanceEvensOutOneSidedUpLists() {
    // left 1 and right 6 give 3 moves, leaving 4 and 3; flagged 5 stays
    assertEquals("432|15", balance(true, 5, 5, 7, 5));
    // left 5 and right 0 give 3 moves, leaving 2 and 3
    assertEquals("1|432", balance(false, 4, 0, 3));
    // a neighbour one level up moves one node left first, unless one is one level down
    assertEquals("1|", balance(true, 1, 0, 6, 0));
    assertEquals("|1", balance(true, 1, 0, 6, 4));
    // and the mirror
    assertEquals("|1", balance(false, 1, 0, 4, 7));
    assertEquals("1|", balance(false, 1, 0, 4, 6));
  }

  @Test
  public void settleMovesDownListsIntoNeighbourRows() {
    Node x = g.createNode(), y = g.createNode();
    Edge ex = g.createEdge(x, n), ey = g.createEdge(y, n);
    // Four rows, where row 1 is the only one of kind 1 and the others are kind 0.
    for (int i = 0; i < 4; i++) rows.insert(i == 1 ? 1 : 0, i);
    plan.slotOf(n).setIndex(2);
    plan.slotOf(x).setIndex(3);
    SlotBalancer.downRight(b).add(x);
    SlotBalancer.downLeft(b).add(y);
    SlotBalancer.update(b, rows, rows.get(2));
    // From row 2 the previous row is row 0, so the kind-1 row 1 is passed over.
    assertSame(rows.get(0), SlotBalancer.previousRow(b));
    assertSame(rows.get(3), SlotBalancer.nextRow(b));
    // x, from the down-right list, goes to the next row 3 and y, from the down-left list, goes to
    // the previous row 0. Both are queued and bound to n's slot.
    b.settle(g);
    assertEquals("1", ids(rows.get(3).getItems()));
    assertEquals("2", ids(rows.get(0).getItems()));
    assertEquals("12", ids(LayoutPass.queue(pass)));
    assertSame(plan.slotOf(n), plan.slotOf(x).bound);
    assertSame(plan.slotOf(n), plan.slotOf(y).bound);
    // Only ex ends up pending, and it is reversed to run from n, while ey keeps y as its source.
    assertEquals(Arrays.asList(ex), new ArrayList(LayoutPass.pending(pass)));
    assertSame(n, ex.source());
    assertSame(y, ey.source());
    SlotBalancer.update(b, rows, rows.get(0));
    assertEquals(null, SlotBalancer.previousRow(b));
    // From row 0 there is no previous row, and the next row is 2, again passing over row 1.
    assertSame(rows.get(2), SlotBalancer.nextRow(b));
  }

  @Test
  public void settleWithReorderPlacesUpNodesBesideTheNode() {
    Node p = g.createNode(), q = g.createNode();
    rows.insert(0, 0);
    Row row = rows.insert(0, 1);
    plan.slotOf(n).setIndex(1);
    row.add(p);
    row.add(n);
    row.add(q);
    List edges = new ArrayList();
    for (int i = 0; i < 4; i++) {
      // Nodes 3 and 4 go to the up-right list and nodes 5 and 6 to the up-left list, each with an
      // edge into n.
      Node k = g.createNode();
      edges.add(g.createEdge(k, n));
      (i < 2 ? SlotBalancer.upRight(b) : SlotBalancer.upLeft(b)).add(k);
    }
    SlotBalancer.setReorder(b, true);
    b.settle(g, rows, pass);
    // The row p, n, q becomes p, 5, 6, n, 4, 3, q: up-left nodes go before n in list order, and
    // up-right nodes go after it in reverse.
    assertEquals("1560432", ids(row.getItems()));
    assertEquals("3456", ids(LayoutPass.queue(pass)));
    assertEquals(edges, new ArrayList(LayoutPass.pending(pass)));
    assertSame(plan.slotOf(n), plan.slotOf(g.getNodeArray()[5]).bound);
  }
}
