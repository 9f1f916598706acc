package app.order;

import app.reflect.Indexed;
import app.util.Ints;
import java.util.Comparator;

// Compares indexed items by the rank their index has in the given order.
class IndexComparator implements Comparator {
  private int[] order;

  public void setOrder(int[] order) {
    this.order = order;
  }

  @Override public int compare(Object o1, Object o2) {
    // Call setOrder first; an index outside the order array throws instead of comparing.
    int index1 = order[((Indexed)o1).index()];
    int index2 = order[((Indexed)o2).index()];
    return Ints.compare(index1, index2);
  }
}
