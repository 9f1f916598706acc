/*
 * Callback that is handed a chain of nodes to act on.
 */
package graph.util;

import graph.base.Chain;

public interface NodeListConsumer {
  void accept(Chain nodes);
}
