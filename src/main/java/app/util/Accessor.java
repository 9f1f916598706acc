package app.util;

/**
 * An adapter for values by key: get gives null, and subclasses override what they serve.
 */
public class Accessor implements graph.base.NodeAttrs {
  public Object get(Object key) {
    return null;
  }
}
