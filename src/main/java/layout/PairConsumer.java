/*
 * Callback that receives two nodes together, in a given order.
 */
package layout;

import graph.base.Node;

interface PairConsumer {
  void accept(Node first, Node second);
}
