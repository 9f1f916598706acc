/*
 * Accepts exactly the objects in the given set. The set is held by reference, so later changes to
 * it alter the results.
 */
package app.render;

import java.util.Set;

class SetNodeFilter implements B.util.Filter {
   private final Set nodes;
   private final NodeFilterOwner owner;

   SetNodeFilter(NodeFilterOwner owner, Set nodes) {
      this.owner = owner;
      this.nodes = nodes;
   }

   public boolean accept(Object o) {
      return this.nodes.contains(o);
   }
}
