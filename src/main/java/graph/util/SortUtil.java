/*
 * Thin wrappers over List.sort and Arrays.sort, which are stable merge sorts for objects.
 */
package graph.util;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Stable sorts; a null comparator sorts by natural order.
 */
public class SortUtil extends app.util.Ints {
  public static void sortList(List list, Comparator comparator) {
    list.sort(comparator);
  }

  /**
   * from is inclusive and to is exclusive; Arrays.sort throws if from > to or either bound lies
   * outside the array.
   */
  public static void sortRange(Object[] array, int from, int to, Comparator comparator) {
    Arrays.sort(array, from, to, comparator);
  }

  public static void sortArray(Object[] array, Comparator comparator) {
    Arrays.sort(array, comparator);
  }
}
