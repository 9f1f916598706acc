package app.reflect;

/**
 * One cell of a linked list: getValue and getNext are value and next under their other names.
 */
public abstract class LinkNode {
  public abstract Object value();

  public abstract LinkNode next();

  public Object getValue() {
    return value();
  }

  public LinkNode getNext() {
    return next();
  }
}
