package app.reflect;

/**
 * A Cursor under the names of the reflect package: hasNext is ok and next is node. Neither
 * moves the cursor; advance does.
 */
public interface LinkCursor extends graph.base.Cursor {
  default boolean hasNext() {
    return ok();
  }

  default Indexed next() {
    return node();
  }
}
