/*
 * Each call returns a fresh, empty NodeMap owned by the caller.
 */
package graph.util;

import graph.base.NodeMap;

public class Accessors {
  public static NodeMap newNodeMap() {
    return new NodeMap();
  }
}
