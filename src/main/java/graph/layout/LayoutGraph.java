package graph.layout;

import java.util.HashMap;

import app.reflect.Edge;
import graph.base.GraphBuilder;
import graph.base.NodeAttrs;
import graph.base.NodeMap;

/**
 * A graph that carries data providers by key for the layout stages.
 */
public class LayoutGraph extends GraphBuilder {
  private final HashMap providers = new HashMap();

  /**
   * Returns null when no provider is registered under the key.
   */
  public NodeAttrs getDataProvider(Object key) {
    return (NodeAttrs) providers.get(key);
  }

  public void addDataProvider(Object key, NodeAttrs provider) {
    providers.put(key, provider);
  }

  public NodeMap createNodeMap() {
    return new NodeMap();
  }

  public void disposeNodeMap(NodeMap map) {
    // The graph keeps no reference to the maps it creates, so there is nothing to release.
  }

  /**
   * Swaps source and target. Each node lists all the edges that touch it, so the lists stay right.
   */
  public void reverseEdge(Edge edge) {
    edge.reverse();
  }
}
