/*
 * Declares a Sortable type that can also be given an order as an array of Edge values.
 */
package app.order;

import app.reflect.Edge;
import app.reflect.Sortable;

public interface Orderable extends Sortable {
  void setOrder(Edge[] order);
}
