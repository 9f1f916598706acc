package graph.base;

/**
 * A cell of a Chain. next is null at the end of the chain.
 */
public class Link extends app.reflect.LinkNode {
  Object value;
  Link next;
  Link previous;

  Link(Object value) {
    this.value = value;
  }

  public Object value() {
    return value;
  }

  public Link next() {
    return next;
  }

  /**
   * Replaces the value in place, so the chain keeps its cells and length.
   */
  public void setValue(Object value) {
    this.value = value;
  }
}
