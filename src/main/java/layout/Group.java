package layout;

import graph.base.Chain;
import graph.base.Cursor;
import graph.base.Node;

/**
 * The blockless border nodes of one group and the blocks found around them.
 */
class Group {
  private final Chain members = new Chain();
  private int previous = -1;
  private int previousAligned = -1;
  private int next = Integer.MAX_VALUE;
  private int nextAligned = Integer.MAX_VALUE;

  /**
   * The marker is ignored.
   */
  Group(LayoutMarker marker) {
  }

  void addMember(Node node) {
    members.add(node);
  }

  // The setters keep the highest previous and the lowest next block seen.
  void setPrevious(int index) {
    previous = Math.max(previous, index);
  }

  void setPreviousAligned(int index) {
    previousAligned = Math.max(previousAligned, index);
  }

  void setNext(int index) {
    next = Math.min(next, index);
  }

  void setNextAligned(int index) {
    nextAligned = Math.min(nextAligned, index);
  }

  /**
   * Every member gets the highest previous block, else the lowest next block less one, else -1.
   */
  void apply(int[] blockIndices) {
    int index = Math.max(previous, previousAligned);
    int following = Math.min(next, nextAligned);
    if (index < 0 && following != Integer.MAX_VALUE) {
      index = following - 1;
    }
    for (Cursor cursor = members.cursor(); cursor.ok(); cursor.advance()) {
      blockIndices[cursor.node().index()] = index;
    }
  }
}
