package graph.base;

/**
 * Walks the nodes of a chain: ok is false past the last one.
 */
public interface Cursor {
  boolean ok();

  Node node();

  void advance();
}
