package graph.base;

/**
 * Read-only values by key.
 */
public interface NodeAttrs {
  Object get(Object key);
}
