package app.render;

import java.util.Set;

class SetNodeFilter implements B.util.Filter {
   private final Set ns;
   private final NodeFilterOwner owner;

   SetNodeFilter(NodeFilterOwner owner, Set ns) {
      this.owner = owner;
      this.ns = ns;
   }

   /**
    * Accepts only members of the held set, so later changes to that set change what passes.
    */
   public boolean accept(Object o) {
      return this.ns.contains(o);
   }
}
