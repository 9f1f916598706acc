/*
 * Tests BlockAligner's layer ordering, block building, column-driven relayering, column
 * assignment, group conflict flagging and coordinate balancing, plus GroupCollector. The helpers
 * build nodes straight into one LayoutGraph, BlockMap, Layers and two-column PartitionGrid, so the
 * graph, layers and grid always agree. Cell and grouping data reach the aligner only once a test
 * registers them as data providers on the graph. Without those providers, several of the tests
 * show the methods leave things unchanged.
 */
package layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import graph.base.Node;
import graph.base.NodeAttrs;
import graph.base.NodeMap;
import graph.layout.LayoutGraph;
import graph.layout.grid.CellId;
import graph.layout.grid.Column;
import graph.layout.grid.PartitionGrid;
import graph.layout.grouping.GroupingKeys;
import org.junit.Test;

public class BlockAlignerTest {
  private final LayoutGraph graph = new LayoutGraph();
  private final BlockMap infos = new BlockMap();
  private final Layers layers = new Layers();
  private final PartitionGrid grid = new PartitionGrid(2);
  /**
   * Both columns come from the grid itself so that cell ids created by the grid refer to them.
   */
  private final Column c0 = (Column) grid.getColumns().get(0);
  private final Column c1 = (Column) grid.getColumns().get(1);

  // A node in the given layer (none when negative) with its block, type and group node.
  private Node node(int layer, Block block, int type, Node group) {
    Node node = graph.createNode();
    infos.set(node, new NodeInfo(block, (byte) type, group, 0));
    // Empty layers are added until the requested index exists, so nodes may be created in any
    // layer order. A negative layer adds none and leaves the node outside every layer.
    while (layers.layerCount() <= layer) {
      layers.insertLayer((byte) 0, layers.layerCount());
    }
    if (layer >= 0) {
      layers.getLayer(layer).addNode(node);
    }
    return node;
  }

  private Node node(int layer, CellId cell) {
    Node node = node(layer, null, 0, null);
    // The cell is stored in the grid, but alignLayers and assignColumns only see it after
    // CELL_ID_KEY is registered.
    grid.set(node, cell);
    return node;
  }

  private List layer(int index) {
    // A copy of the layer's current order, so later alignment does not change lists that were
    // already taken.
    return Arrays.asList(layers.getLayer(index).getNodes().toArray());
  }

  @Test
  public void alignsLayersToBlockOrder() {
    Block a = new Block(0), b = new Block(1), c = new Block(2), c2 = new Block(2);
    Node g = node(-1, null, 0, null);
    // s and t carry no block, only types 13 and 12 and the group node g.
    Node p = node(0, c, 0, null), s = node(0, null, 13, g), q = node(0, a, 0, null);
    Node r = node(1, b, 0, null), t = node(1, null, 12, g);
    Node x = node(2, c2, 0, null), y = node(2, null, 0, null), z = node(2, a, 0, null);
    BlockAligner aligner = new BlockAligner();
    // Before buildBlocks has run, align leaves layer 0 in its insertion order.
    aligner.align(graph, layers, infos);
    assertEquals(Arrays.asList(p, s, q), layer(0));
    aligner.buildBlocks(layers, infos);
    assertEquals(3, aligner.getBlockCount());
    // c and c2 both have index 2, and getBlock(2) returns c, the block met in layer 0.
    assertSame(c, aligner.getBlock(2));
    assertEquals(2, c2.getIndex());
    assertNull(aligner.getBlock(-1));
    aligner.align(graph, layers, infos);
    // s takes its group's index 1 (the block before t), so it goes between the blocks 0 and 2.
    assertEquals(Arrays.asList(q, s, p), layer(0));
    assertEquals(Arrays.asList(r, t), layer(1));
    // z (block 0) comes before x (block 2), and y, which has no block, goes last.
    assertEquals(Arrays.asList(z, x, y), layer(2));
  }

  @Test
  public void alignLayersRebuildsLayersByColumn() {
    Node s = node(0, new CellId(c0, c1, 0)), b = node(0, grid.createCellId(c1, 0));
    Node c = node(1, grid.createCellId(c1, 1)), d = node(1, null);
    // Without a cell-id provider the layers stay as built.
    BlockAligner.alignLayers(graph, layers);
    assertEquals(Arrays.asList(s, b), layer(0));
    graph.addDataProvider(PartitionGrid.CELL_ID_KEY, grid);
    // With cells known, s (spanning c0 and c1) and b (in c1 only) no longer share a layer, so
    // three layers result and c and d share the last one.
    BlockAligner.alignLayers(graph, layers);
    assertEquals(3, layers.layerCount());
    assertEquals(Arrays.asList(s), layer(0));
    assertEquals(Arrays.asList(b), layer(1));
    assertEquals(Arrays.asList(c, d), layer(2));
  }

  @Test
  public void alignLayersKeepsLayeringOfCyclicConstraints() {
    // x's column c1 comes after y's column c0 although x is in the lower layer, and this test
    // shows that such a conflict leaves the layering as it was.
    Node x = node(0, grid.createCellId(c1, 0)), y = node(1, grid.createCellId(c0, 0));
    graph.addDataProvider(PartitionGrid.CELL_ID_KEY, grid);
    BlockAligner.alignLayers(graph, layers);
    assertEquals(2, layers.layerCount());
    assertEquals(Arrays.asList(x), layer(0));
    assertEquals(Arrays.asList(y), layer(1));
  }

  @Test
  public void assignColumnsGivesEachLayerTheColumnBeforeIt() {
    node(0, grid.createCellId(c0, 0));
    node(1, grid.createCellId(c1, 0));
    node(2, null);
    // Without a cell-id provider no layer gets a column.
    BlockAligner.assignColumns(graph, layers);
    assertNull(layers.getLayer(0).getColumn());
    graph.addDataProvider(PartitionGrid.CELL_ID_KEY, grid);
    BlockAligner.assignColumns(graph, layers);
    assertSame(c0, layers.getLayer(0).getColumn());
    assertSame(c1, layers.getLayer(1).getColumn());
    // Layer 2 has only a node without a cell, and it takes c1 from layer 1.
    assertSame(c1, layers.getLayer(2).getColumn());
  }

  // Each node's id is its index; the first groupCount nodes are group nodes.
  private void group(Node[] parents, int groupCount) {
    // Ids equal node indices, so a parent id built from index() refers to the same node; parents
    // needs one entry per node in creation order.
    NodeMap ids = new NodeMap(), parentIds = new NodeMap(), flags = new NodeMap();
    Node[] nodes = graph.getNodeArray();
    for (int i = 0; i < nodes.length; i++) {
      ids.set(nodes[i], Integer.valueOf(i));
      parentIds.set(nodes[i], parents[i] == null ? null : Integer.valueOf(parents[i].index()));
      flags.setBool(nodes[i], i < groupCount);
    }
    graph.addDataProvider(GroupingKeys.NODE_ID_KEY, ids);
    graph.addDataProvider(GroupingKeys.PARENT_ID_KEY, parentIds);
    graph.addDataProvider(GroupingKeys.GROUP_KEY, flags);
  }

  @Test
  public void flagConflictsHandsOnGroupsWithChildrenInSeveralColumns() {
    Node g0 = node(-1, null), g1 = node(-1, null), g2 = node(-1, null);
    Node a = node(0, grid.createCellId(c0, 0)), b = node(0, grid.createCellId(c1, 0));
    Node c = node(0, grid.createCellId(c0, 1)), d = node(0, new CellId(c0, c1, 2));
    // Node order is g0, g1, g2, a, b, c, d: g1 sits inside g0, a and b inside g1, and c and d
    // inside g2.
    group(new Node[] {null, g0, null, g1, g1, g2, g2}, 3);
    graph.addDataProvider(PartitionGrid.CELL_ID_KEY, grid);
    List conflicts = new ArrayList();
    NodeMap nodeLayer = new NodeMap(), nodeGroup = new NodeMap();
    BlockAligner.flagConflicts(graph, grid, conflicts::addAll, nodeLayer, nodeGroup);
    // g1 is flagged because its children a and b are in columns c0 and c1, and g0 is flagged next
    // because it contains g1.
    assertEquals(Arrays.asList(g1, g0), conflicts);
    assertTrue(nodeLayer.getBool(a) && nodeLayer.getBool(b) && nodeLayer.getBool(g1));
    assertFalse(nodeLayer.getBool(c) || nodeLayer.getBool(d));
    // g2's children are c (c0 row 1) and d (c0 and c1 row 2), so g2 takes c's cell and d's
    // spanning cell is narrowed to c0 row 2.
    assertSame(grid.get(c), nodeGroup.get(g2));
    CellId narrowed = (CellId) nodeGroup.get(d);
    assertSame(c0, narrowed.getColumn());
    assertEquals(2, narrowed.getRow());
    assertFalse(narrowed.isSpanning());
  }

  @Test
  public void balanceCoordinatesGivesGroupsTheMeanOfTheirChildren() {
    Node g0 = node(-1, null), g1 = node(-1, null), empty = node(-1, null);
    Node a = node(-1, null), b = node(-1, null), c = node(-1, null);
    NodeMap values = new NodeMap();
    // Values by creation order: g0 9, g1 9, empty 8, a 1, b 2, c 4.
    double[] given = {9, 9, 8, 1, 2, 4};
    for (int i = 0; i < given.length; i++) {
      values.set(graph.getNodeArray()[i], Double.valueOf(given[i]));
    }
    BlockAligner aligner = new BlockAligner();
    // Without grouping providers the same map is returned as it is.
    assertSame(values, aligner.balanceCoordinates(graph, values));
    // g1, empty and a sit in g0, and b and c sit in g1, so empty is a group without children.
    group(new Node[] {null, g0, g0, g0, g1, g1}, 3);
    assertNull(aligner.balanceCoordinates(graph, null));
    NodeAttrs result = aligner.balanceCoordinates(graph, values);
    assertEquals(Double.valueOf(3), result.get(g1));
    assertEquals(Double.valueOf(8), result.get(empty));
    assertEquals(Double.valueOf(4), result.get(g0));
    // g1 becomes (2 + 4) / 2 = 3, empty keeps 8, g0 becomes (3 + 8 + 1) / 3 = 4, and the leaf c
    // keeps 4.
    assertEquals(Double.valueOf(4), result.get(c));
  }

  @Test
  public void groupCollectorGathersMembersAndNestedGroups() {
    Node group = node(-1, null), a = node(-1, null), b = node(-1, null), nested = node(-1, null);
    Set result = new HashSet();
    GroupCollector collector = new GroupCollector(new GroupSupport(), group, result);
    collector.accept(a, group);
    collector.accept(b, nested);
    collector.accept(nested, null);
    // All three nodes are collected, including b, whose reported parent is nested, and nested,
    // reported with a null parent.
    assertEquals(new HashSet(Arrays.asList(a, b, nested)), result);
  }
}
