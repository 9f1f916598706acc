/*
 * Covers several small layout helpers: EntryRegistry, Token levels, four comparators, the height
 * and width lookups, and FallbackMapper. All tests share a three-node cycle a to b to c to a.
 */
package layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import app.layout.Graph;
import app.layout.config.Spec;
import app.reflect.Edge;
import app.util.Accessor;
import graph.base.Node;
import org.junit.Test;

public class SmallPartsTest {
  final Graph g = new Graph();
  final Node a = g.createNode(), b = g.createNode(), c = g.createNode();
  final Edge ab = g.createEdge(a, b), bc = g.createEdge(b, c), ca = g.createEdge(c, a);

  @Test
  public void registerGivesOrdinalsAndALiveReadOnlyView() {
    EntryRegistry registry = new EntryRegistry();
    // The view is taken before anything is registered, yet it later shows both entries, so it is
    // live and not a copy.
    Collection view = registry.entries();
    Entry first = registry.register(new Spec("a", 1, 2, 3));
    Entry second = registry.register(new Spec("b", 4, 5, 6));
    assertEquals(Arrays.asList(first, second), new ArrayList(view));
    assertEquals(0, first.ordinal);
    assertEquals(1, second.ordinal);
    // The id is the boxed ordinal; name, min, max and weight come from the Spec's four arguments.
    assertEquals(Integer.valueOf(1), second.id);
    assertTrue(second.visible);
    assertEquals("b", second.name);
    assertEquals(4, second.min, 0);
    assertEquals(5, second.max, 0);
    assertEquals(6, second.weight, 0);
    try {
      view.add(first);
      fail();
    } catch (UnsupportedOperationException expected) {
    }
  }

  @Test
  public void tokenStoresLevelsBelowOneAsOne() {
    Token t = new Token(Token.START, "v", 5, 7);
    // Any level below 1, here -3, is stored as 1.
    t.setLevel(-3);
    assertEquals(1, t.getLevel());
    t.setLevel(4);
    assertEquals(4, t.getLevel());
    assertEquals(Token.START, t.getKind());
    assertEquals("v", t.getValue());
    assertEquals(5, t.getWidth());
    assertEquals(7, t.getOffset());
  }

  @Test
  public void comparatorsOrderByTheirRule() {
    g.setLocation(a, 0, 0);
    g.setLocation(b, 10, 5);
    g.setLocation(c, 40, 9);
    BoundsComparator bounds = new BoundsComparator(null, g);
    assertEquals(1, bounds.compare(ab, bc));
    // An edge and its reverse compare as equal.
    assertEquals(0, bounds.compare(ab, new Edge(b, a)));
    // The array is indexed by node index, giving a 2, b 0 and c 1, so a sorts after b and b before
    // c.
    ColumnComparator columns = new ColumnComparator(null, new int[] {2, 0, 1});
    assertEquals(1, columns.compare(a, b));
    assertEquals(-1, columns.compare(b, c));
    IndexComparator ranks = new IndexComparator(new Ranking(new double[] {1.9, 1.2, 0.5}));
    assertEquals(0, ranks.compare(ab, bc));
    assertEquals(1, ranks.compare(ab, ca));
    BlockMap infos = new BlockMap();
    // Only a and b get widths, 3 and 1, and c has no entry.
    infos.set(a, new NodeInfo(null, (byte) 0, null, 3));
    infos.set(b, new NodeInfo(null, (byte) 0, null, 1));
    assertEquals(1, new WidthComparator(new Widths(infos)).compare(ab, bc));
  }

  @Test
  public void lookupsFallBack() {
    LayerPlan plan = new LayerPlan();
    // Only ab gets its own measure, width 3 and height 4.
    plan.planOf(ab).setMeasure(new Measure(3, 4));
    Sizer sizer = new Sizer(7, 9);
    HeightLookup height = new HeightLookup(sizer, plan);
    MinWidthLookup width = new MinWidthLookup(sizer, plan);
    assertEquals(4, height.getDouble(ab), 0);
    // bc has no measure of its own, so height falls back to the sizer's 9 and minimum width to its
    // 7.
    assertEquals(9, height.getDouble(bc), 0);
    assertEquals(3, width.getDouble(ab), 0);
    assertEquals(7, width.getDouble(bc), 0);
    FallbackMapper mapper = new FallbackMapper(new Labels(new Accessor() {
      public Object get(Object key) {
        return key == a ? "A" : null;
      }
    }));
    assertEquals("A", mapper.get(a));
    // When the accessor gives null, or no accessor is set, the mapper returns the key itself.
    assertEquals(b, mapper.get(b));
    assertEquals(a, new FallbackMapper(new Labels(null)).get(a));
  }
}
