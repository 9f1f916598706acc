package layout;

/**
 * A node's edges, with the row and level the node is in. bound is the slot LayoutPass.bind bound
 * this one to.
 */
class Slot extends graph.base.Chain {
  private int index;
  private int level;
  Slot bound;

  int getIndex() {
    return index;
  }

  void setIndex(int index) {
    this.index = index;
  }

  int getLevel() {
    return level;
  }

  void setLevel(int level) {
    this.level = level;
  }

  app.reflect.LinkNode getEdges() {
    return firstCell();
  }
}
