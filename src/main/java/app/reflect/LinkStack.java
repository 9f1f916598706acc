package app.reflect;

import graph.base.Chain;

/**
 * A stack of cells: pop gives the last one added.
 */
public class LinkStack extends Chain {
  public Object pop() {
    LinkNode cell = lastCell();
    unlink(cell);
    return cell.getValue();
  }
}
