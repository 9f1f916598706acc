package layout;

import graph.base.Link;

class NodeQueue extends graph.base.Chain {
  /**
   * Adds the list's items, in their order, at the end or at the front.
   */
  void enqueue(app.reflect.IndexedList list, boolean atEnd) {
    Link front = atEnd ? null : firstCell();
    for (Object item : list) {
      insertBefore(item, front);
    }
  }
}
