import app.reflect.Edge;
import graph.base.Cursor;
import graph.base.EdgeList;
import graph.base.Node;
import graph.base.NodeMap;
import graph.layout.LayoutGraph;
import graph.layout.layered.Layerer;
import layout.BlockMap;
import layout.LayerAssigner;
import layout.Layers;

/**
 * Lays five nodes out in layers. The Layerer plays the caller's part: it puts each node one layer
 * below its deepest predecessor and lists the edge that points back for reversal.
 */
public class LayerExample {
  public static void main(String[] args) {
    LayoutGraph graph = new LayoutGraph();
    Node[] n = new Node[5];
    for (int i = 0; i < n.length; i++) {
      n[i] = graph.createNode();
    }
    graph.createEdge(n[0], n[1]);
    graph.createEdge(n[0], n[2]);
    graph.createEdge(n[1], n[3]);
    graph.createEdge(n[2], n[4]);
    Edge back = graph.createEdge(n[3], n[0]);

    Layerer longestPath = new Layerer() {
      public int assignLayers(LayoutGraph g, NodeMap layers, EdgeList reversed) {
        reversed.add(back);
        int count = 0;
        // Relaxes every forward edge once per node: enough for the longest path.
        for (int round = 0; round < g.nodeCount(); round++) {
          for (Cursor c = g.nodes(); c.ok(); c.advance()) {
            for (Object o : c.node().outEdges()) {
              Edge e = (Edge) o;
              if (e != back && layers.getInt(e.target()) <= layers.getInt(e.source())) {
                layers.setInt(e.target(), layers.getInt(e.source()) + 1);
              }
            }
          }
        }
        for (Cursor c = g.nodes(); c.ok(); c.advance()) {
          count = Math.max(count, layers.getInt(c.node()) + 1);
        }
        return count;
      }
    };

    Layers layers = new Layers();
    new LayerAssigner(longestPath).layout(graph, layers, new BlockMap());
    for (int i = 0; i < layers.layerCount(); i++) {
      StringBuilder line = new StringBuilder("layer " + i + ":");
      for (Object node : layers.getLayer(i).getNodes()) {
        line.append(' ').append(((Node) node).index());
      }
      System.out.println(line);
    }
    System.out.println("reversed edge: " + back.source().index() + " -> " + back.target().index());
  }
}
