package layout;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import app.geom.Span;
import app.layout.Graph;
import graph.base.Node;
import graph.base.NodeMap;
import org.junit.Test;

public class SpanPlacerTest {
  final Graph g = new Graph();
  final NodeMap measures = new NodeMap();
  final Rows rows = new Rows();
  SpanPlacer placer;

  Node node(double width, double height) {
    Node k = g.createNode();
    measures.set(k, new Measure(width, height));
    return k;
  }

  // One source row of kind 2 per node array, with one {size, extent} pair each.
  void place(double[][] bounds, Node[]... source) {
    Rows r = new Rows();
    for (Node[] items : source) {
      Row row = r.insert(2, r.size());
      for (Node k : items) row.add(k);
    }
    placer.place(new Grid(r, bounds), rows);
  }

  void assertSpan(double depth, double gap) {
    Span s = placer.measure();
    assertEquals(depth, s.depth, 0);
    assertEquals(gap, s.gap, 0);
  }

  @Test
  public void placesRowsAtTheBestOffset() {
    Layers layers = new Layers();
    for (int i = 0; i < 4; i++) layers.insertLayer((byte) 0, 0);
    placer = new SpanPlacer(new SpanLayout(layers, measures));
    Node a = node(10, 20), b = node(40, 10), c = node(50, 25);
    Node e = node(10, 10), f = node(10, 10), h = node(20, 5);
    // no target rows: offset 0; depth 10 + 30 + 40, gap 20 + 30 + 25
    place(new double[][] {{20, 80}, {25, 50}}, new Node[] {a, b}, new Node[] {c});
    assertSpan(80, 75);
    // offsets 0, 1, 2 give 120/75, 90/115, 80/155: 1 is nearest 1, and f gets a new row
    place(new double[][] {{10, 10}, {10, 10}}, new Node[] {e}, new Node[] {f});
    assertSpan(90, 115);
    // offset 2 keeps depth and gap, so it wins though offset 0's 130/115 is nearer 1
    place(new double[][] {{5, 20}}, new Node[] {h});
    assertSpan(90, 115);
    assertEquals(3, rows.size());
    assertEquals(Arrays.asList(a, b), new ArrayList(rows.get(0).getItems()));
    assertEquals(Arrays.asList(c, e), new ArrayList(rows.get(1).getItems()));
    assertEquals(Arrays.asList(f, h), new ArrayList(rows.get(2).getItems()));
    assertEquals(2, rows.get(2).getIndex());
  }
}
