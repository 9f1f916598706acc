/*
 * Checks that LayerAssigner runs its Layerer delegate, creates as many layers as the delegate
 * returns, places each node in the layer the delegate gave it, and reverses the edges the delegate
 * reports. It also checks that a null delegate is rejected both in the constructor and in
 * setDelegate.
 */
package layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.util.Arrays;

import app.reflect.Edge;
import graph.base.Node;
import graph.layout.LayoutGraph;
import graph.layout.layered.Layerer;
import org.junit.Test;

public class LayerAssignerTest {

  @Test
  public void placesNodesInTheirLayersAndReversesListedEdges() {
    LayoutGraph graph = new LayoutGraph();
    Node a = graph.createNode(), b = graph.createNode(), c = graph.createNode();
    Edge ab = graph.createEdge(a, b);
    Edge ca = graph.createEdge(c, a);
    // The delegate leaves a unset, so a lands in layer 0, and it puts b and c in layer 1. It
    // reports ca as reversed and returns 2 as the layer count.
    Layerer layerer = (g, layers, reversed) -> {
      layers.setInt(b, 1);
      layers.setInt(c, 1);
      reversed.add(ca);
      return 2;
    };
    Layers layers = new Layers();
    new LayerAssigner(layerer).layout(graph, layers, new BlockMap());
    assertEquals(2, layers.layerCount());
    assertEquals(Arrays.asList(a), Arrays.asList(layers.getLayer(0).getNodes().toArray()));
    assertEquals(Arrays.asList(b, c), Arrays.asList(layers.getLayer(1).getNodes().toArray()));
    // The reported edge ca is turned around, so it now runs from a to c, while ab keeps its
    // direction.
    assertSame(a, ca.source());
    assertSame(c, ca.target());
    assertSame(a, ab.source());
  }

  @Test
  public void rejectsNullDelegate() {
    try {
      new LayerAssigner(null);
      fail();
    } catch (IllegalArgumentException expected) {
    }
    // A delegate that reports zero layers is accepted, so a valid assigner exists for the
    // setDelegate check.
    LayerAssigner assigner = new LayerAssigner((g, layers, reversed) -> 0);
    try {
      assigner.setDelegate(null);
      fail();
    } catch (IllegalArgumentException expected) {
    }
  }
}
